/*
 * Reloads the message fragment's conversation list on every broadcast it receives; the intent's
 * action and extras are ignored.
 */
package com.valvavia.coffenet.message.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupEventReceiver extends BroadcastReceiver {
	
	final MessageFragment fragment;

    GroupEventReceiver(MessageFragment fragment1) {
        fragment = fragment1;
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.refreshConversations();
	}
}
