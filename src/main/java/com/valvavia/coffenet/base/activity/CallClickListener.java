package com.valvavia.coffenet.base.activity;

import android.view.View;

/**
 * signedCoffenet must already be loaded when this is clicked, since its tel is read without a null
 * check.
 */
class CallClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    CallClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.callPhone(activity.signedCoffenet.getTel());
    }
}
