/*
 * Swipe task for EventListFragment: a TOP pull calls refresh and any other direction calls
 * loadNextPage, so the pull direction decides between restarting the list and fetching more.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class MatchMainRefreshRunnable implements Runnable {
	private final SwipyRefreshLayoutDirection direction;
	
	final EventListFragment fragment;
	
	MatchMainRefreshRunnable(EventListFragment fragment, SwipyRefreshLayoutDirection direction){
		this.fragment = fragment;
		this.direction = direction;
	}
	@Override
	public void run() {
		if(direction==SwipyRefreshLayoutDirection.TOP){
			fragment.refresh();
		}else{
			fragment.loadNextPage();
		}
	}
}
