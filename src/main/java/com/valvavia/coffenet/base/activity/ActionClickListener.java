package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;

/**
 * Closes the confirm dialog only; RoleDialogClickListener is the variant that also navigates after
 * closing.
 */
class ActionClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    private final ConfirmDialog dialog;

    ActionClickListener(MatchDetailActivity paramMatchDetailActivity, ConfirmDialog paramConfirmDialog) {
        this.activity = paramMatchDetailActivity;
        this.dialog = paramConfirmDialog;
    }

    @Override
    public void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
