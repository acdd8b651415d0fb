package com.valvavia.coffenet.user.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;

class DismissClickListener implements View.OnClickListener {
    final BindGameRoleActivity activity;
    private final ConfirmDialog dialog;

    DismissClickListener(BindGameRoleActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
