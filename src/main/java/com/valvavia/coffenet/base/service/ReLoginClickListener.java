/*
 * Handles a click in a conflict dialog. It starts LoginActivity from the ConflictHandler's
 * service, dismisses the dialog and resets the update-check flag. It then finishes MainActivity if
 * an instance exists and ends the process.
 */
package com.valvavia.coffenet.base.service;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.view.dialog.MessageDialog2;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;

class ReLoginClickListener implements View.OnClickListener {
    private final MessageDialog2 dialog;
    final ConflictHandler handler;

    ReLoginClickListener(ConflictHandler handler, MessageDialog2 builder) {
        this.handler = handler;
        this.dialog = builder;
    }

    public void onClick(View view) {
        Intent intent = new Intent(handler.service, LoginActivity.class);
        // A new-task flag is required because the activity is started from a service context
        // rather than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.service.startActivity(intent);
        dialog.dismiss();
        BaseActivity.updateChecking = false;
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        System.exit(0);
    }
}
