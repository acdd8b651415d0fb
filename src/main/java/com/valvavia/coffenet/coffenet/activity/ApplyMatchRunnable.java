/*
 * Background task started by ApplyMatchClickListener after a successful sign-up. It asks
 * CommonUtils to reload the groups of the detail activity's user, reaching the activity through
 * the listener's field.
 */
package com.valvavia.coffenet.coffenet.activity;

import com.valvavia.coffenet.base.help.CommonUtils;

class ApplyMatchRunnable implements Runnable {
    final ApplyMatchClickListener listener;

    ApplyMatchRunnable(ApplyMatchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CommonUtils.requestUserGroups(listener.activity.user, listener.activity);
    }
}
