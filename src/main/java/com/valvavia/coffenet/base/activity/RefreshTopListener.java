/*
 * Pull-down listener for ZrcListListActivity lists that resets paging through resetPage whenever
 * the top refresh fires. It is the counterpart of RefreshBottomListener.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.view.zrcListview.widget.OnRefreshListener;

class RefreshTopListener implements OnRefreshListener {

	final ZrcListListActivity activity;

	RefreshTopListener(ZrcListListActivity zrclistlistactivity) {
		activity = zrclistlistactivity;
	}

	@Override
	public void onRefresh() {
		activity.resetPage();
	}

}
