package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.SignUpDialog;
import com.umeng.analytics.MobclickAgent;

class CancelSignClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    private final SignUpDialog dialog;

    CancelSignClickListener(MatchDetailActivity paramMatchDetailActivity, SignUpDialog paramSignUpDialog) {
        this.activity = paramMatchDetailActivity;
        this.dialog = paramSignUpDialog;
    }

    @Override
    public void onClick(View paramView) {
        // The cancel event is logged before closing; no sign-up request is sent on this path.
        MobclickAgent.onEvent(this.activity, "event_sign_confirm_cancel");
        this.dialog.dismiss();
    }
}
