/*
 * Click listener for a MessageDialog in MatchDetailActivity: it dismisses the dialog, then starts
 * a new thread running ApplyMatchRunnable, so the user-group request runs off the UI thread.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class ApplyClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    private final MessageDialog dialog;

    ApplyClickListener(MatchDetailActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new Thread(new ApplyMatchRunnable(this)).start();
    }
}
