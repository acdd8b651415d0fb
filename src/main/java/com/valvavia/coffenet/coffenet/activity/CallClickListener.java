/*
 * Click handler that opens the detail activity's call dialog with the phone number of the bar
 * loaded at click time, so activity.bar must already be set.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.view.View;

class CallClickListener implements View.OnClickListener {
    final CoffenetDetailActivityV3 activity;

    CallClickListener(CoffenetDetailActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCallDialog(activity.bar.getTel());
    }
}
