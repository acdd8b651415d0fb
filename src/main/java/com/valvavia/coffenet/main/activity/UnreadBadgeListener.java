/*
 * Receives unread message counts from the message fragment and shows the main screen's red badge
 * for any count above zero; zero or a negative count makes it invisible while it keeps its layout
 * space.
 */
package com.valvavia.coffenet.main.activity;

import android.view.View;

import com.valvavia.coffenet.message.fragment.UnreadCountListener;

class UnreadBadgeListener implements UnreadCountListener {
	final MainActivity mainActivity;
	
	UnreadBadgeListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onUnreadCountChanged(int unreadCount) {
		if (unreadCount > 0) {
			mainActivity.unreadBadge.setVisibility(View.VISIBLE);
		} else {
			mainActivity.unreadBadge.setVisibility(View.INVISIBLE);
		}
	}

}
