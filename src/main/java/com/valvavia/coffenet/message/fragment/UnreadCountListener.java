package com.valvavia.coffenet.message.fragment;

/**
 * Set through MessageFragment.setUnreadCallback to receive counts reported by the conversation
 * list.
 */
public interface UnreadCountListener extends MessageFragmentUnreadCallback {
	/**
	 * Called with the number of unread messages.
	 */
	void onUnreadCountChanged(int unreadCount);
}
