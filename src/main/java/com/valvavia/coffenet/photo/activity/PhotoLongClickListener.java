/*
 * Opens the save-image dialog when a photo is long-pressed.
 */
package com.valvavia.coffenet.photo.activity;

import android.view.View;
import android.view.View.OnLongClickListener;

/**
 * 长按显示"保存图片"提示
 */
class PhotoLongClickListener implements OnLongClickListener {
    final PictureDetailActivity activity;

    PhotoLongClickListener(PictureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.showSaveDialog();
        // Returning false reports the long press as not consumed.
        return false;
    }
}
