package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.help.AppUtils;

class RoleAuthRunnable implements Runnable {
    final RoleDialogClickListener owner;

    RoleAuthRunnable(RoleDialogClickListener paramRoleDialogClickListener) {
        this.owner = paramRoleDialogClickListener;
    }

    @Override
    public void run() {
        // Runs off the main thread, passing the activity's user and the activity itself.
        AppUtils.requestRoleAuth(owner.activity.user, owner.activity);
    }
}
