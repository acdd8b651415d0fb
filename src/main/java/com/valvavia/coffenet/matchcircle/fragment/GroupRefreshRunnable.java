/*
 * Runs a delayed swipe for MatchGroupFragment. A pull from the TOP edge reloads from page 0
 * through refresh; any other direction fetches the following page through loadNextPage.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class GroupRefreshRunnable implements Runnable {
    final MatchGroupFragment fragment;
    private final SwipyRefreshLayoutDirection direction;

    GroupRefreshRunnable(MatchGroupFragment fragment, SwipyRefreshLayoutDirection direction) {
        this.fragment = fragment;
        this.direction = direction;
    }

    @Override
    public void run() {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            fragment.refresh();
        } else {
            fragment.loadNextPage();
        }
    }
}
