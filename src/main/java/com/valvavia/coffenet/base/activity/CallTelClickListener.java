/*
 * Click handler that dials the number of activity.signedCoffenet, the record MatchInfoCallback
 * fills, through the activity's callPhone.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

class CallTelClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    CallTelClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.callPhone(this.activity.signedCoffenet.getTel());
    }
}
