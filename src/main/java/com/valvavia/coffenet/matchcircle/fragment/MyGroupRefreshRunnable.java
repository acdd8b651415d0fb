/*
 * Runs a delayed swipe for MatchMyGroupFragment. A pull from the TOP edge reloads page 0 through
 * refresh; any other direction fetches the following page through loadNextPage.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class MyGroupRefreshRunnable implements Runnable {
    final MatchMyGroupFragment fragment;
    private final SwipyRefreshLayoutDirection direction;

    MyGroupRefreshRunnable(MatchMyGroupFragment fragment, SwipyRefreshLayoutDirection direction) {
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
