/*
 * Close handler for the sign-up dialog that only dismisses it; unlike CancelSignClickListener, it
 * logs no analytics event.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignUpDialog;

class DialogCloseListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    /**
     * The dialog to close, fixed at construction.
     */
    private final SignUpDialog dialog;

    DialogCloseListener(MatchDetailActivity activity, SignUpDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
