/*
 * Handles the cancel button of the delete-confirmation dialog by dismissing the dialog it was
 * given, leaving the picture list, pager and indicators unchanged.
 */
package com.valvavia.coffenet.photo.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.valvavia.coffenet.base.view.dialog.MessageDialog;

/**
 * <p>
 * Desc: 删除"不确定listener"
 */
class  DeleteCancelListener implements OnClickListener {
    final PictureDetailActivity activity;
    /**
     * The confirmation dialog this listener belongs to.
     */
    private final MessageDialog dialog;

    DeleteCancelListener(PictureDetailActivity activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
