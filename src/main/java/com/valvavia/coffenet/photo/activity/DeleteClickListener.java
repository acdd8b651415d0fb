/*
 * Forwards a tap on the title bar's delete button to the activity, which builds the confirmation
 * dialog and attaches its confirm and cancel handlers.
 */
package com.valvavia.coffenet.photo.activity;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * <p>
 * Desc: 点击删除listener
 */
class    DeleteClickListener implements OnClickListener {
    final PictureDetailActivity activity;

    DeleteClickListener(PictureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
