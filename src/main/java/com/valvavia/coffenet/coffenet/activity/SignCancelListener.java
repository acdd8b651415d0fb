/*
 * Cancel button handler of the sign-up confirmation dialog. It records the cancel analytics event
 * through MobclickAgent and closes the dialog without sending anything to the server.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignDialog;
import com.umeng.analytics.MobclickAgent;

class SignCancelListener implements View.OnClickListener {
    final CoffenetDetailActivityV3 activity;
    private final SignDialog dialog;

    SignCancelListener(CoffenetDetailActivityV3 activity, SignDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "event_sign_confirm_cancel");
        dialog.dismiss();
    }
}
