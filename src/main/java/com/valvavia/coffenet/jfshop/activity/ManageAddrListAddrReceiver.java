/*
 * Broadcast receiver for ManageAddrListActivity that reloads the address list on every intent it
 * gets, whatever the action; the registration filter decides what triggers it.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ManageAddrListAddrReceiver extends BroadcastReceiver {
	
	final ManageAddrListActivity activity;
	
	public ManageAddrListAddrReceiver(ManageAddrListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadAddrList();
	}
	
}
