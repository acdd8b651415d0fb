/*
 * Broadcast receiver that calls onReload on MyAttentionMatchFragment for any intent it is
 * registered for, without reading the intent's contents.
 */
package com.valvavia.coffenet.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AttentionMatchReceiver extends BroadcastReceiver {
	final MyAttentionMatchFragment fragment;
	
	AttentionMatchReceiver(MyAttentionMatchFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.onReload();
	}

}
