/*
 * Handles the confirm button of the delete dialog: it deletes the clicked conversation through the
 * chat SDK, asks the owning list fragment to reload, then closes the dialog.
 */
package com.valvavia.coffenet.message.fragment;

import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class ConfirmDeleteListener implements View.OnClickListener {
	final ConversationClickListener owner;
	private final EMConversation conversation;
	private final MessageDialog dialog;

	ConfirmDeleteListener(ConversationClickListener owner, EMConversation conversation, MessageDialog dialog) {
		this.owner = owner;
		this.conversation = conversation;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		EMClient.getInstance().chatManager().deleteConversation(this.conversation.conversationId(), true);
		// The refresh runs after the deletion so the reloaded list no longer contains this
		// conversation.
		owner.fragment.refreshConversations();
		this.dialog.dismiss();
	}
}
