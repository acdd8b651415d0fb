/*
 * Receiver held by MatchDetailActivity that, on a login broadcast, writes the newly read user into
 * the activity's user field and then reloads the match detail through the activity's own method.
 */
package com.valvavia.coffenet.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvavia.coffenet.MApplication;

/**
 * 登陆广播，重新初始化界面
 * 
 * 
 */
public class MatchDetailLoginBroadcast extends BroadcastReceiver {

	final MatchDetailActivity activity;

	/**
	 * Keeps the activity whose user field and detail load onReceive drives directly.
	 */
	public MatchDetailLoginBroadcast(MatchDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// On login, the cached user is refreshed and the match detail reloaded, so the content
		// follows the new account.
		activity.user = MApplication.getInstance().getUser(activity);
		activity.loadMatchDetail();
	}
}
