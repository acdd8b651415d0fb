/*
 * Connects a SwipeRefreshLayout pull-down gesture to BaseListActivity.reload, so every swipe
 * reloads the activity's data.
 */
package com.valvavia.coffenet.base.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final BaseListActivity activity;
	SwipeRefreshListener(BaseListActivity baselistactivity) {
		activity = baselistactivity;
	}

	@Override
	public void onRefresh() {
		activity.reload();
	}

}
