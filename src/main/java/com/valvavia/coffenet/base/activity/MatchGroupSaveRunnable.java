/*
 * Background task started by MatchGroupCallback2. It writes the parsed group list into a new
 * MatchGroupCache built on the callback's activity.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.cache.MatchGroupCache;

import java.util.List;

class MatchGroupSaveRunnable implements Runnable {

    final MatchGroupCallback2 callback;
    private final List matchGroups;

    MatchGroupSaveRunnable(MatchGroupCallback2 groupCallback2, List list) {
        callback = groupCallback2;
        matchGroups = list;
    }

    @Override
    public void run() {
        new MatchGroupCache(callback.activity).putGroups(matchGroups);
    }

}
