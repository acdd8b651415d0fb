/*
 * Deferred page load for a FilterXListFragment: it keeps the swipe direction given at construction
 * and, when run, reloads the first page for TOP.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class FilterXListDirectionTask implements Runnable {
    final FilterXListFragment fragment;
    private final SwipyRefreshLayoutDirection direction;

    FilterXListDirectionTask(FilterXListFragment fragment, SwipyRefreshLayoutDirection direction) {
        this.fragment = fragment;
        this.direction = direction;
    }

    @Override
    public void run() {
        // Any other direction, null included, falls through to loadNextPage.
        if (this.direction == SwipyRefreshLayoutDirection.TOP) {
            this.fragment.loadFirstPage();
        } else {
            this.fragment.loadNextPage();
        }
    }
}
