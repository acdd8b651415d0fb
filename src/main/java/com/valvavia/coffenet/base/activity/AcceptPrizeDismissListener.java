/*
 * Dialog dismiss listener for AcceptPrizeActivity. However the dialog closes, it finishes the
 * activity and then broadcasts the "match_refresh" action from it.
 */
package com.valvavia.coffenet.base.activity;

import android.content.DialogInterface;
import android.content.Intent;

class AcceptPrizeDismissListener implements DialogInterface.OnDismissListener {

    final AcceptPrizeActivity activity;

    AcceptPrizeDismissListener(AcceptPrizeActivity acceptPrizeActivity) {
        activity = acceptPrizeActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
        Intent intent = new Intent("match_refresh");
        activity.sendBroadcast(intent);
    }
}
