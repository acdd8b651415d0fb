/*
 * Runs on the thread that ApplyClickListener starts and calls CommonUtils.requestUserGroups with
 * the detail activity's user, reaching the activity through the listener.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.help.CommonUtils;

class ApplyMatchRunnable implements Runnable {
    final ApplyClickListener listener;

    ApplyMatchRunnable(ApplyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CommonUtils.requestUserGroups(listener.activity.user, listener.activity);
    }
}
