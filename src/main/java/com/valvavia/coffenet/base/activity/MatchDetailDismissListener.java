/*
 * Click listener that only dismisses the given MessageDialog; unlike ApplyClickListener, it starts
 * no request.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class MatchDetailDismissListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    private final MessageDialog dialog;

    MatchDetailDismissListener(MatchDetailActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
