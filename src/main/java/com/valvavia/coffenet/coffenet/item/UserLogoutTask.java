/*
 * Runs CommonUtils.requestUserGroups with the item view's stored user and context.
 * RoleDialogClickListener starts it on a separate thread after a successful sign-up.
 */
package com.valvavia.coffenet.coffenet.item;

import com.valvavia.coffenet.base.help.CommonUtils;

class UserLogoutTask implements Runnable {

    final RoleDialogClickListener parent;

    UserLogoutTask(RoleDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        CommonUtils.requestUserGroups(parent.itemView.user, parent.itemView.context);
    }
}
