/*
 * Click listener that finishes the BaseActivity it was built with, closing that screen when its
 * view is tapped.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BaseActivity activity;

    CloseClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
