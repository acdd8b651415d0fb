/*
 * Writes the activity's bitmap to a file off the main thread and stores the returned path on the
 * activity.
 */
package com.valvavia.coffenet.photo.activity;

import com.valvavia.coffenet.base.help.ImageFileUtils;

/**
 * "保存图片线程"
 */
class SaveImageThread extends Thread {
    final ImageLoadListener listener;

    SaveImageThread(ImageLoadListener imageLoadListener) {
        listener = imageLoadListener;
    }

    @Override
    public void run() {
        listener.activity.savedImagePath = ImageFileUtils.saveBitmap(listener.activity.bitmap, true);
        // A null or empty path counts as failure: no toast is shown, and the bitmap reference
        // stays on the activity.
        if (listener.activity.savedImagePath != null && listener.activity.savedImagePath.length() != 0) {
            listener.activity.handler.post(new SaveToastRunnable(this));
        }
    }
}
