package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;

class LogoutConfirmClickListener implements View.OnClickListener {

    final SettingActivity activity;
    private final ConfirmDialog dialog;

    LogoutConfirmClickListener(SettingActivity settingActivity, ConfirmDialog confirmDialog) {
        activity = settingActivity;
        dialog = confirmDialog;
    }

    /**
     * Logout runs through the activity first, and only then does the dialog close.
     */
    @Override
    public void onClick(View view) {
        activity.logout();
        dialog.close();
    }

}
