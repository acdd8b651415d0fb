/*
 * Closes the sign-up confirmation dialog when its cancel button is tapped. No sign-up request is
 * sent and the item view's state is left unchanged.
 */
package com.valvavia.coffenet.coffenet.item;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignUpDialog;

class CancelClickListener implements View.OnClickListener {

    final ApplyClickListener parent;
    private final SignUpDialog dialog;

    CancelClickListener(ApplyClickListener parent, SignUpDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dismiss dialog
        dialog.dismiss();
    }
}
