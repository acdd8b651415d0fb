/*
 * Passes a swipe direction to the activity when run: a TOP pull calls reloadBattles, and any other
 * direction calls loadNextPage.
 */
package com.valvavia.coffenet.gamedata;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class RefreshRunnable implements Runnable {

	private final SwipyRefreshLayoutDirection direction;

	final GameRoleDetailActivity activity;

	RefreshRunnable(GameRoleDetailActivity activity,
			SwipyRefreshLayoutDirection direction) {
		this.activity = activity;
		this.direction = direction;
	}

	@Override
	public void run() {
		if (direction == SwipyRefreshLayoutDirection.TOP) {
			activity.reloadBattles();
		} else {
			activity.loadNextPage();
		}

	}
}
