/*
 * Runs on its own thread to check a file path: an existing file ending in "apk" goes to
 * CommonUtils.installApk, any other existing file is ignored, and a missing file leads to a toast
 * posted to the main thread.
 */
package com.valvavia.coffenet.base.help;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

class FileOpenThread extends Thread {
    private final String path;
    private final Context context;

    FileOpenThread(String path, Context context) {
        super();
        this.path = path;
        this.context = context;
    }

    public void run() {

        File file = new File(path);
        if (file.exists()) {
            // The extension is the text after the last dot and is compared case-sensitively, so
            // "APK" does not match.
            String fileType = path.substring(path.lastIndexOf(".") + 1);
            if (fileType.equals("apk")) {
                CommonUtils.installApk(context, Uri.fromFile(file));
            }
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new FileMissingToast(this, context));
        }
    }

}
