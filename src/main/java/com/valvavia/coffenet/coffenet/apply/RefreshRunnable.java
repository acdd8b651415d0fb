/*
 * Refreshes the user's groups off the main thread after a successful sign-up, using the user that
 * showApplyMessage loaded.
 */
package com.valvavia.coffenet.coffenet.apply;

import com.valvavia.coffenet.base.help.CommonUtils;

class RefreshRunnable implements Runnable {
    final ApplyResultListener parent;

    RefreshRunnable(ApplyResultListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        CommonUtils.requestUserGroups(parent.itemView.user, parent.itemView.context);
    }
}
