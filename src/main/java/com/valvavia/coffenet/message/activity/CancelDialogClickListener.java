/*
 * Handles the cancel button of the delete-confirmation dialog that ConversationClickListener
 * builds on a long press; it only dismisses the dialog, so nothing is deleted.
 */
package com.valvavia.coffenet.message.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;

class CancelDialogClickListener implements View.OnClickListener {
    final ConversationClickListener owner;

    private final ConfirmDialog dialog;

    CancelDialogClickListener(ConversationClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
