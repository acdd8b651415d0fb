/*
 * Runnable for swipe refreshes on ExchangeRecordActivity that sets the page index before calling
 * loadRecords. A pull from the top resets it to 1, and any other direction advances it by one.
 * ExchangeRecordCallback steps it back if that request fails.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

class ExchangeRecordRefresher implements Runnable{
	
	final ExchangeRecordActivity activity;
	
	private final SwipyRefreshLayoutDirection direction;
	
	ExchangeRecordRefresher(ExchangeRecordActivity activity1,SwipyRefreshLayoutDirection direction1){
		activity = activity1;
		direction = direction1;
	}
	@Override
	public void run() {
		if(direction == SwipyRefreshLayoutDirection.TOP){
			activity.pageIndex = 1;
			activity.loadRecords();
		}else{
			activity.pageIndex++;
			activity.loadRecords();
		}
	}

}
