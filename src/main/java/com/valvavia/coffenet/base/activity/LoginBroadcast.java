/*
 * Reacts to a broadcast by having the held match detail activity fetch the current user again and
 * then reload its match detail.
 */
package com.valvavia.coffenet.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valvavia.coffenet.MApplication;

/**
 * 登录Broadcast
 */
public class LoginBroadcast extends BroadcastReceiver {

    final MatchDetailActivity activity;

    public LoginBroadcast(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The user is fetched before the reload so that loadMatchDetail sees the user stored at
        // that moment.
        activity.user = MApplication.getInstance().getUser(activity);
        activity.loadMatchDetail();
    }

}
