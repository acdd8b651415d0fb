/*
 * Receiver owned by JFShopMainActivity. Every delivered intent, regardless of its action or
 * extras, makes the activity run loadUserInfo again.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Re-queries the score balance when a score-update broadcast arrives.
 */
public class UpdateScoreReceiver extends BroadcastReceiver {

	final JFShopMainActivity activity;

	public UpdateScoreReceiver(JFShopMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadUserInfo();
	}

}
