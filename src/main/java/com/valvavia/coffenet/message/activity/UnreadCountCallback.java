/*
 * Receives unread message counts that MessageActivityUnreadListener forwards from the conversation
 * list.
 */
package com.valvavia.coffenet.message.activity;

public interface UnreadCountCallback {
    void onUnreadCountChanged(int counts);
}
