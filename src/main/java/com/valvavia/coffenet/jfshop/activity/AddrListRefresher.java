/*
 * Runnable run for a swipe refresh on AddrListActivity. A pull from the top reloads the address
 * list; any other direction only stops the refresh indicator and sends no request.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class AddrListRefresher implements Runnable{
	
	final AddrListActivity activity;
	
	private final SwipyRefreshLayoutDirection direction;
	
	AddrListRefresher(AddrListActivity activity1 ,SwipyRefreshLayoutDirection direction1){
		this.activity = activity1;
		this.direction = direction1;
	}

	@Override
	public void run() {
		if(direction == SwipyRefreshLayoutDirection.TOP){
			activity.loadAddrList();
		}else{
			activity.stopRefresh();
		}
	}

}
