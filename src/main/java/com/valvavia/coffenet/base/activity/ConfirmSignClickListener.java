/*
 * Confirm handler for the sign-up dialog. It logs "event_sign_confirm_ok", submits the application
 * for activity.matchId, converted to a string, through submitApply, and then dismisses the dialog.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignUpDialog;
import com.umeng.analytics.MobclickAgent;

class ConfirmSignClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    private final SignUpDialog dialog;

    ConfirmSignClickListener(MatchDetailActivity activity, SignUpDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.activity, "event_sign_confirm_ok");
        // submitApply receives the dialog before dismiss runs.
        this.activity.submitApply(this.dialog, String.valueOf(this.activity.matchId));
        this.dialog.dismiss();
    }
}
