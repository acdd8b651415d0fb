/*
 * Broadcast receiver that calls onReload on MyAttentionNetBarFragment whenever a broadcast it is
 * registered for arrives, without reading the intent.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AttentionNetBarReceiver extends BroadcastReceiver {
	final MyAttentionNetBarFragment fragment;
	
	AttentionNetBarReceiver(MyAttentionNetBarFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.onReload();
	}

}
