package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class RewardRefreshTask implements Runnable {
    final RewardRecordActivity activity;
    private final SwipyRefreshLayoutDirection direction;

    RewardRefreshTask(RewardRecordActivity activity, SwipyRefreshLayoutDirection direction) {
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
