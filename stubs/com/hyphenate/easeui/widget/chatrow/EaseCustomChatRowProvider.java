// Stand-in for the chat SDK's UI kit: lets the app draw some messages of the chat screen with
// its own rows (EaseChatFragmentHelper.onSetCustomChatRowProvider; null means none).
package com.hyphenate.easeui.widget.chatrow;

import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public interface EaseCustomChatRowProvider {
    /** How many custom row types there are. */
    int getCustomChatRowTypeCount();

    /** 1..getCustomChatRowTypeCount() for a message drawn with a custom row, 0 for a default row. */
    int getCustomChatRowType(EMMessage message);

    /** The row of a message whose custom type is not 0. */
    View getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);
}
