/*
 * Broadcast receiver holding its MessageFragment; every broadcast it receives calls
 * refreshConversations, and the intent's action and extras are not looked at.
 */
package com.valvavia.coffenet.message.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageFragmentGroupChangeReceiver extends BroadcastReceiver {

    final MessageFragment fragment;

    MessageFragmentGroupChangeReceiver(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshConversations();
    }
}
