/*
 * Broadcast receiver that MessageActivity registers for the login action; each broadcast refreshes
 * the conversation list, ignoring the intent's contents.
 */
package com.valvavia.coffenet.message.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginReceiver extends BroadcastReceiver {

    final MessageActivity activity;

    LoginReceiver(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshConversations();
    }
}
