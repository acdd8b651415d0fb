/*
 * Click listener that dismisses the given MessageDialog and takes no further action, so
 * SettingActivity's state stays as it was.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class LogoutCancelClickListener implements View.OnClickListener {
    final SettingActivity activity;

    private final MessageDialog dialog;

    LogoutCancelClickListener(SettingActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
