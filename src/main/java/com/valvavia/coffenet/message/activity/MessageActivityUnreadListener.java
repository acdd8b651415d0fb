/*
 * Forwards the conversation fragment's unread count to MessageActivity's unreadCallback, checking
 * for null so the count is simply dropped when no callback is set.
 */
package com.valvavia.coffenet.message.activity;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

class MessageActivityUnreadListener implements EaseConversationListFragment.EaseConversationHasUnreadMessageListener {

    final MessageActivity activity;

    MessageActivityUnreadListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasUnreadMessage(int unreadCount) { // 有未读消息
        if (activity.unreadCallback != null) {
            activity.unreadCallback.onUnreadCountChanged(unreadCount);
        }
    }
}
