/*
 * Click listener that finishes the BaseActivity it holds, giving any view it is attached to
 * back-button behaviour.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BaseActivity activity;

    BackClickListener(BaseActivity baseactivity) {
        activity = baseactivity;
    }

    @Override
    public void onClick(View vi) {
        activity.finish();
    }
}
