package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignUpDialog;

/**
 * Closes the sign-up dialog without submitting anything, unlike ConfirmSignClickListener, which
 * submits first.
 */
class DialogCloseListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    private final SignUpDialog dialog;

    DialogCloseListener(MatchDetailActivity paramMatchDetailActivity, SignUpDialog paramSignUpDialog) {
        this.activity = paramMatchDetailActivity;
        this.dialog = paramSignUpDialog;
    }

    @Override
    public void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
