package com.valvavia.coffenet.base.activity;

import android.view.View;

/**
 * Offers to call the coffenetBean's phone number. The coffenetBean must be non-null.
 */
class CallPhoneClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    CallPhoneClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCallDialog(activity.coffenetBean.getTel());
    }
}
