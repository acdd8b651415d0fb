/*
 * Closes the chat screen it was built with whenever a broadcast reaches it.
 */
package com.valvavia.coffenet.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播接受者,监听自己被踢出群
 *
 */
class ExitGroupReceiver extends BroadcastReceiver {

	final ChatActivity activity;

    ExitGroupReceiver(ChatActivity receiverActivity) {
        activity = receiverActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
		// The intent is never read, so which broadcasts trigger this depends only on how the
		// receiver is registered.
		activity.finish();
    }
}
