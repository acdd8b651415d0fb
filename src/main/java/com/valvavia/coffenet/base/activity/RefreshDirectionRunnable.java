/*
 * Runs a swipe refresh for VersionInfoActivity according to the direction captured at
 * construction: TOP calls resetPage, and every other direction, null included, calls nextPage.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class RefreshDirectionRunnable implements Runnable {

    final VersionInfoActivity activity;

    RefreshDirectionRunnable(VersionInfoActivity activity, SwipyRefreshLayoutDirection direction) {
        this.activity = activity;
        this.direction = direction;
    }

    private final SwipyRefreshLayoutDirection direction;

    @Override
    public void run() {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            activity.resetPage();
        } else {
            activity.nextPage();
        }
    }
}
