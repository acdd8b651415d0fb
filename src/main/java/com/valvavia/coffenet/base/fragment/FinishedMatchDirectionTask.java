/*
 * Deferred action for a FinishedMatchListFragment swipe, holding the direction captured when the
 * gesture fired; it reloads or pages the fragment only when whatever posted it runs it.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

/**
 * A TOP pull calls reload. Every other direction, including null, calls loadNextPage.
 */
class FinishedMatchDirectionTask implements Runnable {
    final FinishedMatchListFragment fragment;
    private final SwipyRefreshLayoutDirection direction;

    FinishedMatchDirectionTask(FinishedMatchListFragment fragment, SwipyRefreshLayoutDirection direction) {
        this.fragment = fragment;
        this.direction = direction;
    }

    @Override
    public void run() {
        if (this.direction == SwipyRefreshLayoutDirection.TOP) {
            this.fragment.reload();
        } else {
            this.fragment.loadNextPage();
        }
    }
}
