/*
 * Worker run on AsyncImageLoader's pool: downloads and downsamples the image, saves it to the disk
 * cache, posts the saved path to the handler, then stores the bitmap in memory.
 */
package com.valvavia.coffenet.base.help;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;

class ImageLoadTask implements Runnable {

    final AsyncImageLoader owner;
    private final String url;
    private final String fileName;
    private final Handler handler;

    ImageLoadTask(AsyncImageLoader owner, String url, String fileName, Handler handler) {
        this.owner = owner;
        this.url = url;
        this.fileName = fileName;
        this.handler = handler;
    }

    public void run() {
        Bitmap bm = owner.downloadBitmap(url);
        try {
            // A failed download makes saveBitmap return null, so the listener still runs with a
            // null path; if writing fails, no message is sent and the listener is never called.
            String path = owner.diskCache.saveBitmap(fileName, bm);

            Message message = handler.obtainMessage();
            message.obj = path;
            handler.sendMessage(message);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs even after a write failure, so the bitmap can still be served from memory.
        owner.putToMemory(fileName, bm);
    }
}
