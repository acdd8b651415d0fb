/*
 * Click handler that dismisses the ActionDialog passed to its constructor; the tap has no other
 * effect.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ActionDialog;

class HandlerClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    /**
     * The action dialog this listener closes.
     */
    private final ActionDialog dialog;

    HandlerClickListener(MatchDetailActivity activity, ActionDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
