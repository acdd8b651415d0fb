/*
 * Deferred refresh step for VersionInfoActivity. It picks its action from the swipe direction
 * captured when it was created.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class RefreshRunnable implements Runnable {

    final VersionInfoActivity activity;
    private final SwipyRefreshLayoutDirection direction;

    RefreshRunnable(VersionInfoActivity versionInfoActivity,
                    SwipyRefreshLayoutDirection swipyrefreshlayoutdirection) {
        activity = versionInfoActivity;
        direction = swipyrefreshlayoutdirection;
    }

    @Override
    public void run() {
        // TOP calls resetPage. Any other direction calls nextPage, so only a top swipe starts
        // paging over.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            activity.resetPage();
            return;
        } else {
            activity.nextPage();
            return;
        }
    }
}
