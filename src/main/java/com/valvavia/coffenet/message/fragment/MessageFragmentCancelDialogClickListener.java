/*
 * Handles the cancel button of the delete-confirmation dialog built by
 * MessageFragmentConversationClickListener on a long press; it only dismisses the dialog and
 * deletes nothing.
 */
package com.valvavia.coffenet.message.fragment;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;

class MessageFragmentCancelDialogClickListener implements View.OnClickListener {
    final MessageFragmentConversationClickListener owner;

    private final ConfirmDialog dialog;

    MessageFragmentCancelDialogClickListener(MessageFragmentConversationClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
