package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.PromptDialog;

/**
 * Click handler that closes the prompt dialog it was built with and takes no further action.
 */
class HandlerClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;
    private final PromptDialog dialog;

    HandlerClickListener(MatchDetailActivity paramMatchDetailActivity, PromptDialog paramPromptDialog) {
        this.activity = paramMatchDetailActivity;
        this.dialog = paramPromptDialog;
    }

    @Override
    public void onClick(View paramView) {
        this.dialog.close();
    }
}
