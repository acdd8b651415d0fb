/*
 * Swipe task for MyAttentionNetBarFragment: a TOP pull reloads from the start with
 * reloadFirstPage, and any other direction calls loadNextPage to fetch more items.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class AttentionNetBarRefreshRunnable implements Runnable {
	private final SwipyRefreshLayoutDirection direction;
	
	final MyAttentionNetBarFragment fragment;
	
	AttentionNetBarRefreshRunnable(MyAttentionNetBarFragment fragment, SwipyRefreshLayoutDirection direction){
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
