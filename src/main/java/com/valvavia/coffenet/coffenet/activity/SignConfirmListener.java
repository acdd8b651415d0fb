/*
 * Confirm button handler of the sign-up dialog. It records an analytics event and submits the
 * sign-up for the activity's current matchId, together with the dialog.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignDialog;
import com.umeng.analytics.MobclickAgent;

class SignConfirmListener implements View.OnClickListener {
    final CoffenetDetailActivityV3 activity;
    private final SignDialog dialog;

    SignConfirmListener(CoffenetDetailActivityV3 activity, SignDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "event_sign_confirm_ok");
        activity.submitSignup(dialog, activity.matchId);
        // The dialog is dismissed right after the request is sent, not when the reply arrives.
        dialog.dismiss();
    }
}
