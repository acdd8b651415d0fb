/*
 * Receives the result of loading the current picture for saving. A decoded bitmap is stored on the
 * activity and written to a file on a worker thread, and the start callback does nothing.
 */
package com.valvavia.coffenet.photo.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * "图片加载状态监听器"
 */
class  ImageLoadListener extends SimpleImageLoadingListener {
    final PictureDetailActivity activity;

    ImageLoadListener(PictureDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Kept on the activity so SaveImageThread can read it and SaveToastRunnable can clear it
        // later.
        activity.bitmap = loadedImage;
        if (activity.bitmap != null) {
            // Save the image on a worker thread
            new SaveImageThread(this).start();
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // On failure no save is attempted, and only a garbage-collection hint is issued.
        System.gc();
    }
}
