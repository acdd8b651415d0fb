package com.valvavia.coffenet.jfshop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ManageAddrListActivity$UpdateAddrReceiver extends BroadcastReceiver {
	
	final ManageAddrListActivity activity;
	
	public ManageAddrListActivity$UpdateAddrReceiver(ManageAddrListActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadAddrList();
	}
	
}
