/*
 * Handles OK on a reminder built by showRemindDialog, branching on the action code. Code 0, used
 * after a successful sign-up, starts UserLogoutTask on a new thread and finishes the hosting
 * activity. Code 1 opens BindGameRoleActivity and code 2 opens AuthRoleActivity. Any other code
 * only closes the dialog.
 */
package com.valvavia.coffenet.coffenet.item;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;
import com.valvavia.coffenet.user.activity.AuthRoleActivity;
import com.valvavia.coffenet.user.activity.BindGameRoleActivity;

class RoleDialogClickListener implements View.OnClickListener {

    final CoffenetItemView itemView;

    private final ConfirmDialog dialog;
    private final int action;

    RoleDialogClickListener(CoffenetItemView itemView, ConfirmDialog dialog, int action) {
        this.itemView = itemView;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();

        if (action == 0) {
            new Thread(new UserLogoutTask(this)).start();
            ((Activity)itemView.context).finish();
        } else if (action == 1) {

            itemView.context.startActivity(new Intent(itemView.context, BindGameRoleActivity.class));
        } else if (action == 2) {
            itemView.context.startActivity(new Intent(itemView.context, AuthRoleActivity.class));
        }
    }
}
