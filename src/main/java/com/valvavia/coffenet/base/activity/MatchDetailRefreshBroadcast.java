/*
 * Receiver held by MatchDetailActivity for a match refresh broadcast: it updates the activity's
 * user, then redraws its apply button and reloads its rank list, all through the activity's own
 * fields and methods.
 */
package com.valvavia.coffenet.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvavia.coffenet.MApplication;

/**
 * 赛事刷新通知
 * 
 * 
 */
public class MatchDetailRefreshBroadcast extends BroadcastReceiver {

	final MatchDetailActivity activity;

	public MatchDetailRefreshBroadcast(
			MatchDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The user is re-read first so that the apply status request uses the current login. The
		// apply count is then refreshed.
		activity.user = MApplication.getInstance().getUser(activity);
		// Runs after the user assignment above, and the apply button is redrawn before the rank
		// list reload is started.
		activity.refreshApplyButton();
		activity.loadRankList();
	}
}
