/*
 * Swipe task for UnderWayMatchListFragment: a TOP pull calls reloadFirstPage and every other
 * direction calls loadNextPage, so the pull direction decides between restarting the list and
 * adding a page.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class UnderWayMatchRefreshRunnable implements Runnable {
	private final SwipyRefreshLayoutDirection direction;
	
	final UnderWayMatchListFragment fragment;
	UnderWayMatchRefreshRunnable(UnderWayMatchListFragment fragment, SwipyRefreshLayoutDirection direction){
		this.fragment = fragment;
		this.direction = direction;
	}
	@Override
	public void run() {
		if(direction==SwipyRefreshLayoutDirection.TOP){
			fragment.reloadFirstPage();
		}else{
			fragment.loadNextPage();
		}
	}
}
