/*
 * Closes the viewer when a photo is tapped and uses a close animation for the exit; unlike the
 * back button, this path sets no deletion result.
 */
package com.valvavia.coffenet.photo.activity;

import android.view.View;

import com.hyphenate.easeui.widget.photoview.PhotoViewAttacher.OnPhotoTapListener;
import com.valvavia.coffenet.R;

/**
 * 返回覆盖专场动画
 */
class  PhotoTapListener implements OnPhotoTapListener {
    final PictureDetailActivity activity;

    PhotoTapListener(PictureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View photoView, float x, float y) {
        activity.finish();
        // Called right after finish() so that it applies to this exit; 0 means the screen revealed
        // underneath gets no enter animation.
        activity.overridePendingTransition(0, R.anim.pictrue_close_exit);
    }
}
