/*
 * Finishes the chat activity it was built with on any broadcast it receives; ChatActivity
 * registers it for the group-exit action.
 */
package com.valvavia.coffenet.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChatExitReceiver extends BroadcastReceiver{

    final ChatActivity activity;

    ChatExitReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
