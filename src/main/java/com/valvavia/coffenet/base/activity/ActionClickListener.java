/*
 * Click handler that dismisses the ConfirmDialog passed to its constructor; the tap has no other
 * effect.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;

class ActionClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    /**
     * The dialog this listener closes, fixed at construction.
     */
    private final ConfirmDialog dialog;

    ActionClickListener(MatchDetailActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
