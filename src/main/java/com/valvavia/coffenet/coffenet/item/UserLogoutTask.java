package com.valvavia.coffenet.coffenet.item;

import com.valvavia.coffenet.base.help.AppUtils;

class UserLogoutTask implements Runnable {

    final RoleDialogClickListener parent;

    UserLogoutTask(RoleDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Runs off the main thread, using the user that showRemindDialog loaded.
        AppUtils.logout(parent.itemView.user, parent.itemView.context);
    }
}
