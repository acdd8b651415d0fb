/*
 * Receives the result of a cover image load and passes the loaded bitmap to the detail screen,
 * which draws it blurred as the background; start and failure events do nothing, so a failed load
 * leaves the background as it was.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

class BlurredCoverListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final MatchCircleDetailActivity activity;

    BlurredCoverListener(MatchCircleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // 处理模糊背景
        activity.applyBlur(loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }
}
