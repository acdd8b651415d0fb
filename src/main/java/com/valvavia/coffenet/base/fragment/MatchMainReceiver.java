/*
 * Broadcast receiver that asks MatchMainFragment to load its activities when a broadcast arrives,
 * but only while mainAdapter exists and eventAdapter holds no items.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MatchMainReceiver extends BroadcastReceiver {
	
	final MatchMainFragment fragment;
	
	MatchMainReceiver(MatchMainFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (fragment.mainAdapter != null
				&& fragment.eventAdapter.getCount() == 0) {
			fragment.loadActivities();
		}
	}

}
