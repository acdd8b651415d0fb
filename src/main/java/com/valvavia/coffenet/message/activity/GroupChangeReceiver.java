/*
 * Broadcast receiver that MessageActivity registers for its two group-change actions; every
 * broadcast refreshes the activity's conversation list without reading the intent.
 */
package com.valvavia.coffenet.message.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupChangeReceiver extends BroadcastReceiver {

    final MessageActivity activity;

    GroupChangeReceiver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshConversations();
    }
}
