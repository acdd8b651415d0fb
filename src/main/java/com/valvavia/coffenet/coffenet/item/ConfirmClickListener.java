/*
 * Starts the sign-up request with the item view's remark when the confirm button is tapped, then
 * closes the dialog. The same dialog is passed along so ApplyCallback can dismiss it when the
 * reply arrives.
 */
package com.valvavia.coffenet.coffenet.item;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignUpDialog;

class ConfirmClickListener implements View.OnClickListener {

    final ApplyClickListener parent;
    private final SignUpDialog dialog;

    ConfirmClickListener(ApplyClickListener parent, SignUpDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The request is asynchronous, so the dismiss below runs before any reply.
        parent.itemView.applyCoffenet(dialog, parent.itemView.remark);
        // dismiss dialog
        dialog.dismiss();
    }
}
