/*
 * Confirm button of SettingActivity's logout MessageDialog. It runs the activity's logout first
 * and only then closes the dialog.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class LogoutConfirmClickListener implements View.OnClickListener {

    final SettingActivity activity;
    private final MessageDialog dialog;

    LogoutConfirmClickListener(SettingActivity settingActivity, MessageDialog confirmDialog) {
        activity = settingActivity;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        activity.logout();
        dialog.dismiss();
    }

}
