/*
 * Reacts to a broadcast by refreshing the held match detail activity's user, then its apply button
 * and rank list.
 */
package com.valvavia.coffenet.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvavia.coffenet.MApplication;

public class MatchRefreshBroadcast extends BroadcastReceiver{
    final MatchDetailActivity activity;

    public MatchRefreshBroadcast(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This runs first so both refresh steps below work with the same newly fetched user.
        activity.user = MApplication.getInstance().getUser(activity);
        activity.refreshApplyButton();
        activity.loadRankList();
    }

}
