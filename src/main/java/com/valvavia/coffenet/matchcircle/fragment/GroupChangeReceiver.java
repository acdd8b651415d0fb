/*
 * Resets the fragment's paging to the first page and calls loadCurrentUser on every broadcast,
 * whatever the intent carries.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupChangeReceiver extends BroadcastReceiver {
	final MatchGroupFragment fragment;

	GroupChangeReceiver(MatchGroupFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.pageIndex = 0;
		fragment.loadCurrentUser();
	}
}
