/*
 * Click listener holding a MatchDetailActivity; its onClick takes no action on the view.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

class MatchDetailClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    MatchDetailClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
