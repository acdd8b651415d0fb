/*
 * Click handler for an action dialog in match detail: a click only dismisses the dialog given at
 * construction, and the activity reference is kept but not used here.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ActionDialog;

class MatchDetailRewardClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    private final ActionDialog dialog;

    MatchDetailRewardClickListener(MatchDetailActivity activity, ActionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
