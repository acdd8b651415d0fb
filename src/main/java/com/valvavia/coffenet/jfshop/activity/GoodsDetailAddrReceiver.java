/*
 * Broadcast receiver that holds its GoodsDetailActivity and calls refreshUserInfo for every intent
 * it gets. The action is not checked here, so the filter it is registered with decides which
 * broadcasts arrive.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards address-update broadcasts to its activity, which then re-queries whether the user has
 * an address.
 */
public class GoodsDetailAddrReceiver extends BroadcastReceiver {
	
	final GoodsDetailActivity activity;
	
	public GoodsDetailAddrReceiver(GoodsDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshUserInfo();
	}
	
}
