/*
 * Cancel handler for the sign-up dialog: logs the "event_sign_confirm_cancel" analytics event,
 * then dismisses the dialog without submitting anything.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignUpDialog;
import com.umeng.analytics.MobclickAgent;

class CancelSignClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    /**
     * The sign-up dialog this button closes.
     */
    private final SignUpDialog dialog;

    CancelSignClickListener(MatchDetailActivity activity, SignUpDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(this.activity, "event_sign_confirm_cancel");
        this.dialog.dismiss();
    }
}
