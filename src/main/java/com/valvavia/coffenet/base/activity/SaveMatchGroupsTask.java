/*
 * Runnable that writes a raw list of match groups into a new MatchGroupCache built on the
 * callback's activity, passing the list to putGroups as is.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.cache.MatchGroupCache;

import java.util.List;

class SaveMatchGroupsTask implements Runnable {
    final MatchGroupCallback2 callback;
    private final List groups;

    SaveMatchGroupsTask(MatchGroupCallback2 callback, List groups) {
        this.callback = callback;
        this.groups = groups;
    }

    @Override
    public void run() {
        new MatchGroupCache(callback.activity).putGroups(groups);
    }
}
