/*
 * Broadcast receiver holding its MessageFragment; each delivery triggers refreshConversations
 * without reading the intent, so any filter it is registered with causes a reload.
 */
package com.valvavia.coffenet.message.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageFragmentLoginReceiver extends BroadcastReceiver {

    final MessageFragment fragment;

    MessageFragmentLoginReceiver(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshConversations();
    }
}
