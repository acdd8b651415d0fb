/*
 * Click listener for a button of a SettingActivity ConfirmDialog. It closes the dialog and takes
 * no other action, so pressing it drops whatever the dialog asked.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final SettingActivity activity;
    private final ConfirmDialog dialog;

    DismissDialogClickListener(SettingActivity settingActivity, ConfirmDialog confirmDialog) {
        activity = settingActivity;
        dialog = confirmDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }



}
