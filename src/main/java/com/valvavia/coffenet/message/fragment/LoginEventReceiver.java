/*
 * Reloads the message fragment's conversation list on each received broadcast; the context and
 * intent are not read.
 */
package com.valvavia.coffenet.message.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginEventReceiver extends BroadcastReceiver {
	final MessageFragment fragment;

    LoginEventReceiver(MessageFragment fragment1) {
        fragment = fragment1;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.refreshConversations();
	}
}
