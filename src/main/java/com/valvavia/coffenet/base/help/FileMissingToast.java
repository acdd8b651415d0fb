/*
 * Shows a short "file does not exist" toast; FileOpenThread posts it to the main looper, since a
 * toast needs a Looper thread.
 */
package com.valvavia.coffenet.base.help;

import android.content.Context;
import android.widget.Toast;

class FileMissingToast implements Runnable {
    private final Context context;

    FileMissingToast(FileOpenThread fileOpenThread, Context context) {
        this.context = context;
    }

    public void run() {
        Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
    }
}
