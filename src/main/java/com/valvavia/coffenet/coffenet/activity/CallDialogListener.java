/*
 * Click handler that opens the phone dialer with the number passed to its constructor.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Accept action of the call dialog: opens the dialer with the given number.
 */
class CallDialogListener implements View.OnClickListener {
    final CoffenetDetailActivity activity;
    private final String tel;

    CallDialogListener(CoffenetDetailActivity activity, String tel) {
        this.activity = activity;
        this.tel = tel;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only fills in the dialer; the user still has to place the call, so no call
        // permission is needed.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }
}
