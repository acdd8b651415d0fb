/*
 * Closes the sign dialog without sending any request. The parent listener is stored but is not
 * read here.
 */
package com.valvavia.coffenet.coffenet.apply;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignDialog;

class CancelClickListener implements View.OnClickListener {
    final ApplyClickListener parent;
    private final SignDialog dialog;

    CancelClickListener(ApplyClickListener parent, SignDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
