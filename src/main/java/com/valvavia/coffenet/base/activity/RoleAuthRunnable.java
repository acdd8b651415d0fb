/*
 * Body of the thread RoleDialogClickListener starts: calls CommonUtils.requestUserGroups with the
 * activity's user and the activity, off the UI thread.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.help.CommonUtils;

class RoleAuthRunnable implements Runnable {
    final RoleDialogClickListener owner;

    RoleAuthRunnable(RoleDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CommonUtils.requestUserGroups(owner.activity.user, owner.activity);
    }
}
