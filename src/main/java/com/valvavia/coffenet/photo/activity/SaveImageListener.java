/*
 * Starts saving the current picture. Its path is reloaded through the image loader, whose
 * ImageLoadListener writes the bitmap on a worker thread, and the dialog closes at once without
 * waiting.
 */
package com.valvavia.coffenet.photo.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * <p>
 * Desc: 保存图片
 */
class   SaveImageListener implements OnClickListener {
    final PictureDetailActivity activity;
    private final AlertDialog dialog;

    SaveImageListener(PictureDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reads currentIndex at tap time, so the picture saved is the one on screen.
        activity.loadImage(activity.picPaths.get(activity.currentIndex), activity.method);
        dialog.dismiss();
    }
}
