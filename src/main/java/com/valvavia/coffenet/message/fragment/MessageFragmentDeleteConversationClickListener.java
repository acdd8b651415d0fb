/*
 * Handles the OK button of the fragment's delete-confirmation dialog. It deletes the long-pressed
 * conversation together with its messages through the chat manager, refreshes MessageFragment's
 * list, then dismisses the dialog.
 */
package com.valvavia.coffenet.message.fragment;

import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;

class MessageFragmentDeleteConversationClickListener implements View.OnClickListener {
    final MessageFragmentConversationClickListener owner;

    private final EMConversation conversation;

    private final ConfirmDialog dialog;

    MessageFragmentDeleteConversationClickListener(MessageFragmentConversationClickListener owner, EMConversation conversation, ConfirmDialog dialog) {
        this.owner = owner;
        this.conversation = conversation;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
        // Refreshing after the delete keeps the removed conversation from lingering in the list.
        owner.fragment.refreshConversations();
        dialog.dismiss();
    }
}
