/*
 * Swipe task for MyAttentionMatchFragment: a TOP pull calls refreshMatches and every other
 * direction calls loadNextPage, so the pull direction decides whether the list restarts or grows.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class AttentionMatchRefreshRunnable implements Runnable {
	private final SwipyRefreshLayoutDirection direction;
	
	final MyAttentionMatchFragment fragment;
	
	AttentionMatchRefreshRunnable(MyAttentionMatchFragment fragment, SwipyRefreshLayoutDirection direction){
		this.fragment = fragment;
		this.direction = direction;
	}
	
	@Override
	public void run() {
		if(direction==SwipyRefreshLayoutDirection.TOP){
			fragment.refreshMatches();
		}else{
			fragment.loadNextPage();
		}
	}
}
