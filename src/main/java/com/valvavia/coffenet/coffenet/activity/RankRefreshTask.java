/*
 * Runnable for a swipe refresh on the rank screen. A pull from TOP rebuilds the screen through
 * initViews, and any other direction calls loadMore. Only TOP is compared.
 */
package com.valvavia.coffenet.coffenet.activity;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class RankRefreshTask implements Runnable {
    final CoffenetRankActivity activity;
    private final SwipyRefreshLayoutDirection direction;

    RankRefreshTask(CoffenetRankActivity activity, SwipyRefreshLayoutDirection direction) {
        this.activity = activity;
        this.direction = direction;
    }

    @Override
    public void run() {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            activity.initViews();
        } else {
            activity.loadMore();
        }
    }
}
