/*
 * Click listener for a SignDialog that logs the confirm analytics event, then calls submitSignInfo
 * with the dialog and the activity's matchId turned into a string.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignDialog;
import com.umeng.analytics.MobclickAgent;

class SignConfirmClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    private final SignDialog dialog;

    SignConfirmClickListener(MatchDetailActivity activity, SignDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "event_sign_confirm_ok");
        activity.submitSignInfo(dialog, activity.matchId + "");
        // Dismissal comes after submitSignInfo, so the dialog is still showing when that call
        // receives it.
        dialog.dismiss();
    }
}
