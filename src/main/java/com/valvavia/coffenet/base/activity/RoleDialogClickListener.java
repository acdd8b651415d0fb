/*
 * Button handler for the role prompt dialog: it dismisses the dialog first in every case and then
 * acts on roleType.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;
import com.valvavia.coffenet.user.activity.AuthRoleActivity;
import com.valvavia.coffenet.user.activity.BindGameRoleActivity;

class RoleDialogClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    private final ConfirmDialog dialog;
    private final int roleType;

    RoleDialogClickListener(MatchDetailActivity activity, ConfirmDialog dialog, int roleType) {
        this.activity = activity;
        this.dialog = dialog;
        this.roleType = roleType;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        // 1 opens BindGameRoleActivity and 2 opens AuthRoleActivity; any other value, 0 or
        // negative included, requests the user's groups on a new background thread through
        // RoleAuthRunnable.
        if (this.roleType == 1)
            this.activity.startActivity(new Intent(this.activity, BindGameRoleActivity.class));
        else if (this.roleType == 2)
            this.activity.startActivity(new Intent(this.activity, AuthRoleActivity.class));
        else
            new Thread(new RoleAuthRunnable(this)).start();
    }
}
