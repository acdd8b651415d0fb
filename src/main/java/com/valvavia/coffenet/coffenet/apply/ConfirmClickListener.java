/*
 * Submits the sign-up when the sign dialog's confirm button is tapped, using the item view's match
 * id.
 */
package com.valvavia.coffenet.coffenet.apply;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignDialog;

class ConfirmClickListener implements View.OnClickListener {
    final ApplyClickListener parent;
    private final SignDialog dialog;

    ConfirmClickListener(ApplyClickListener parent, SignDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.itemView.submitApply(dialog, parent.itemView.matchId);
        // The dialog closes right after the request is queued. ApplyCallback dismisses it again on
        // success.
        dialog.dismiss();
    }
}
