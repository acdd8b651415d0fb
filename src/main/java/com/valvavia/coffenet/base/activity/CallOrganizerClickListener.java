/*
 * Click handler that dials the number of activity.coffenet through the activity's callPhone,
 * unlike CallTelClickListener, which uses signedCoffenet.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

class CallOrganizerClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    CallOrganizerClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.callPhone(this.activity.coffenet.getTel());
    }
}
