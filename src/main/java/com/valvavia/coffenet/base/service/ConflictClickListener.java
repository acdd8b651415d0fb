package com.valvavia.coffenet.base.service;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.view.dialog.MessageDialog2;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.user.activity.LoginActivity;

/**
 * Handles the OK button of the offline dialog. It asks for LoginActivity from the service in a new
 * task, dismisses the dialog, clears BaseActivity.isActive, finishes MainActivity if one is
 * registered and then ends the process.
 */
class ConflictClickListener implements View.OnClickListener {
    final ConflictHandler handler;
    private final MessageDialog2 dialog;

    ConflictClickListener(ConflictHandler conflictHandler, MessageDialog2 conflictDialog) {
        handler = conflictHandler;
        dialog = conflictDialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(handler.service,
                LoginActivity.class);
        // NEW_TASK is required because the activity is started from a Service context rather than
        // from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.service.startActivity(intent);
        dialog.dismiss();
        BaseActivity.isActive = false;
        // 直接关闭应用
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
        }
        // System.exit ends the process immediately, so every cleanup step has to come before this
        // call.
        System.exit(0);
    }
}
