/*
 * Clears activity.signing when a dialog is dismissed, which lets the !signing checks in
 * MatchInfoCallback and GameRoleCallback show the sign-up info again.
 */
package com.valvavia.coffenet.base.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final MatchDetailActivity activity;

    DialogDismissListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.activity.signing = false;
    }
}
