/*
 * Dismisses the save-image dialog without saving; only the dialog is touched, so the picture and
 * the pager stay as they are.
 */
package com.valvavia.coffenet.photo.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * <p>
 * Desc: 取消 listener
 */
class  SaveCancelListener implements OnClickListener {
    final PictureDetailActivity activity;
    private final AlertDialog dialog;

    SaveCancelListener(PictureDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
