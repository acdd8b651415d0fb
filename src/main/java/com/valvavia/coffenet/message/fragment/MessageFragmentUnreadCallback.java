/*
 * Receives unread message counts that MessageFragmentUnreadListener forwards from the conversation
 * list.
 */
package com.valvavia.coffenet.message.fragment;

public interface MessageFragmentUnreadCallback {
    void onUnreadCountChanged(int counts);
}
