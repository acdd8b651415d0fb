package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * OK button of the call dialog: opens the dialer with the number the dialog shows.
 */
class CallPhoneClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    private final String mobile;

    CallPhoneClickListener(MatchDetailActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }
}
