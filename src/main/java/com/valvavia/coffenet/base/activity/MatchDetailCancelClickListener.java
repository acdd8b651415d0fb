/*
 * Click handler for a sign dialog's cancel button: it dismisses the dialog it was built with and
 * leaves the match detail activity untouched.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignDialog;

class MatchDetailCancelClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    private final SignDialog dialog;

    MatchDetailCancelClickListener(MatchDetailActivity activity, SignDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
