/*
 * Pull-up listener for ZrcListListActivity lists that loads the next page of data each time the
 * bottom refresh fires.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.view.zrcListview.widget.OnRefreshListener;

class RefreshBottomListener implements OnRefreshListener {

	final ZrcListListActivity activity;

	RefreshBottomListener(ZrcListListActivity zrclistlistactivity) {
		activity = zrclistlistactivity;
	}

	@Override
	public void onRefresh() {
		activity.nextPage();
	}

}
