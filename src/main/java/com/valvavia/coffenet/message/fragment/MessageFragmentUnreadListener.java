/*
 * Forwards the conversation fragment's unread count to MessageFragment's unreadCallback, checking
 * for null so the count is simply dropped when no callback is set.
 */
package com.valvavia.coffenet.message.fragment;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

class MessageFragmentUnreadListener implements EaseConversationListFragment.EaseConversationHasUnreadMessageListener {

    final MessageFragment fragment;

    MessageFragmentUnreadListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void hasUnreadMessage(int unreadCount) { // 有未读消息
        if (fragment.unreadCallback != null) {
            fragment.unreadCallback.onUnreadCountChanged(unreadCount);
        }
    }
}
