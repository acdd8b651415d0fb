/*
 * Click listener for a SignDialog that logs the "event_sign_confirm_cancel" analytics event
 * through MobclickAgent, then dismisses the dialog without submitting anything, in contrast to
 * SignConfirmClickListener.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignDialog;
import com.umeng.analytics.MobclickAgent;

class SignCancelClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    private final SignDialog dialog;

    SignCancelClickListener(MatchDetailActivity activity, SignDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "event_sign_confirm_cancel");
        dialog.dismiss();
    }
}
