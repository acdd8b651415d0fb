/*
 * Routes a tap on the title bar's back button to the activity's onBackPressed, so the deletion
 * result is set exactly as for the hardware back key.
 */
package com.valvavia.coffenet.photo.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * <p>
 * Desc: 返回 click listener
 */
class BackClickListener implements OnClickListener {
    final PictureDetailActivity activity;

    BackClickListener(PictureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
