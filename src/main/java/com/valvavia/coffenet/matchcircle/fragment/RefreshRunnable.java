/*
 * Defers a swipe action: a TOP direction refreshes the group list, and every other direction loads
 * its next page.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class RefreshRunnable implements Runnable {
	/**
	 * Fixed at construction, so later swipes do not change this run.
	 */
	private final SwipyRefreshLayoutDirection direction;
	final MatchGroupFragment fragment;
	RefreshRunnable(MatchGroupFragment fragment, SwipyRefreshLayoutDirection direction) {
		super();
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
