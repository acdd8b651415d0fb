/*
 * Click handler for the detail screen's reminder dialog button. The dialog is dismissed on every
 * click.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class ApplyMatchClickListener implements View.OnClickListener {
    final CoffenetDetailActivityV3 activity;
    private final MessageDialog dialog;
    private final String matchName;

    ApplyMatchClickListener(CoffenetDetailActivityV3 activity, MessageDialog dialog, String matchName) {
        this.activity = activity;
        this.dialog = dialog;
        this.matchName = matchName;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // After a successful application, refresh in the background and close the screen.
        if (matchName.equals(activity.getString(R.string.match_applied_success))) {
            // The user-group reload runs on its own thread, so the broadcast, RESULT_OK and
            // finish() below do not wait for it.
            new Thread(new ApplyMatchRunnable(this)).start();
            activity.sendBroadcast(new Intent("match_refresh"));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
