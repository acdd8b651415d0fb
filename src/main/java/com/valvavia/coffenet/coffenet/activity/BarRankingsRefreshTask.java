/*
 * Runnable for a swipe refresh on the bar rankings screen. A pull from TOP resets paging and
 * reloads, and any other direction loads the next page. Only TOP is compared, so every other
 * direction value takes the next-page path.
 */
package com.valvavia.coffenet.coffenet.activity;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class BarRankingsRefreshTask implements Runnable {
    final BarRankingsActivity activity;
    private final SwipyRefreshLayoutDirection direction;

    BarRankingsRefreshTask(BarRankingsActivity activity, SwipyRefreshLayoutDirection direction) {
        this.activity = activity;
        this.direction = direction;
    }

    @Override
    public void run() {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            activity.resetAndLoad();
        } else {
            activity.loadNextPage();
        }
    }
}
