/*
 * Dismisses the delete-confirmation dialog without touching the conversation; the owner reference
 * is kept, but only the dialog is used.
 */
package com.valvavia.coffenet.message.fragment;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class CancelDeleteListener implements View.OnClickListener {
	final ConversationClickListener owner;
	private final MessageDialog dialog;

	CancelDeleteListener(ConversationClickListener owner, MessageDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		this.dialog.dismiss();
	}
}
