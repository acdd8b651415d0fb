/*
 * Reacts to the apply and exit broadcasts by resetting MatchGroupFragment to page 0 and calling
 * loadCurrentUser, which refetches the user's group and then the list.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MatchGroupReceiver extends BroadcastReceiver {
    final MatchGroupFragment fragment;

    MatchGroupReceiver(MatchGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.pageIndex = 0;
        fragment.loadCurrentUser();
    }
}
