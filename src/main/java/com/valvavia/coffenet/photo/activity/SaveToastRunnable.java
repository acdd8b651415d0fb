/*
 * Runs on the main thread through the activity's handler after a successful save. It shows a
 * confirmation toast, asks ImageFileUtils to scan the saved file, then releases the bitmap.
 */
package com.valvavia.coffenet.photo.activity;

import android.widget.Toast;

import com.valvavia.coffenet.base.help.ImageFileUtils;

/**
 * 显示Toast并通知图库更新图片
 */
class SaveToastRunnable implements Runnable {
    final SaveImageThread saveThread;

    SaveToastRunnable(SaveImageThread saveThread) {
        this.saveThread = saveThread;
    }

    @Override
    public void run() {
        Toast.makeText(saveThread.listener.activity, "图片已保存到demoapp文件夹下", Toast.LENGTH_SHORT)
                .show();
        ImageFileUtils.scanFile(saveThread.listener.activity, saveThread.listener.activity.savedImagePath);
        // Cleared only after the file is written and scanned, once the bitmap is no longer needed.
        saveThread.listener.activity.bitmap = null;
        System.gc();
    }
}
