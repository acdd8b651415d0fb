/*
 * Forwards the unread-message count reported by the conversation list to the fragment's
 * unreadCallback; when no callback is set, the count is dropped.
 */
package com.valvavia.coffenet.message.fragment;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

class UnreadMessageListener implements EaseConversationListFragment.EaseConversationHasUnreadMessageListener {
    final MessageFragment fragment;

    UnreadMessageListener(MessageFragment messagefragment) {
        fragment = messagefragment;
    }

    @Override
    public void hasUnreadMessage(int i) {
        if(fragment.unreadCallback != null){
        	fragment.unreadCallback.onUnreadCountChanged(i);
        }
    }
}
