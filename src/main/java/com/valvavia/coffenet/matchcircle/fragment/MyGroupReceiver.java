/*
 * Reacts to the apply and exit broadcasts by resetting MatchMyGroupFragment to page 0 and calling
 * requestMyGroups, which rereads the user and reloads.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MyGroupReceiver extends BroadcastReceiver {
    final MatchMyGroupFragment fragment;

    MyGroupReceiver(MatchMyGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.pageIndex = 0;
        fragment.requestMyGroups();
    }
}
