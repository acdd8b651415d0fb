/*
 * Loads images by URL through three tiers: an in-memory LRU map sized in bytes, a file cache in
 * the app cache directory, and an HTTP download run on a two-thread pool. loadBitmap turns the URL
 * into a cache file name and returns any cached bitmap at once. On a miss it queues an
 * ImageLoadTask, which downloads and downsamples the image, writes it to the disk cache, posts the
 * file path to an ImageLoadHandler that calls the listener, and then puts the bitmap in memory.
 * Both caches are shared by all tasks of one loader and use the same derived file name as key.
 */
package com.valvavia.coffenet.base.help;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

import com.android.suileyoo.opensdk.http.asynchttpclient.AsyncHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步图片加载 优先从内存读取，然后读本地缓存，之后读网络
 */
public class AsyncImageLoader {

    /** 内存缓存 */
    private LruCache<String, Bitmap> memoryCache;
    /**
     * Created lazily by getExecutor, so a loader whose requests all hit the caches never starts
     * threads.
     */
    private ExecutorService executor = null;
    /**
     * Target longest edge in pixels; downloaded images with a larger side are decoded at a
     * power-of-two reduction.
     */
    private final int thumbSize = 72;

    /**
     * Package-visible so ImageLoadTask can write downloaded bitmaps into it.
     */
    DiskBitmapCache diskCache;

    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    public AsyncImageLoader(Context context) {
        // The budget is one eighth of the heap limit in bytes, which matches BitmapMemoryCache
        // counting each entry's pixel bytes; a 64 MB heap gives 8 MB.
        int maxSize = (int) Runtime.getRuntime().maxMemory() / 8;
        memoryCache = new BitmapMemoryCache(this, maxSize);

        diskCache = new DiskBitmapCache(context);
    }

    /**
     * Copies the stream to its end in 1 KB chunks and returns all bytes; an empty stream gives a
     * zero-length array. The caller still owns and closes the input stream.
     */
    public static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = in.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        byte[] data = outStream.toByteArray();
        return data;
    }

    /**
     * Returns null for an empty URL, when no connection could be made, or when reading or decoding
     * fails; an OutOfMemoryError while decoding is caught and also yields null.
     */
    final Bitmap downloadBitmap(String imgUrl) {
        Bitmap bm = null;

        if (!TextUtils.isEmpty(imgUrl)) {
            InputStream is = null;
            HttpURLConnection connection = this.openConnection(imgUrl);
            if (connection != null) {
                try {
                    BitmapFactory.Options bounds = new BitmapFactory.Options();
                    // The whole body is buffered once and decoded twice: this pass only fills
                    // outWidth and outHeight, the second pass decodes pixels.
                    bounds.inJustDecodeBounds = true;

                    is = connection.getInputStream();
                    byte[] data = readStream(is);
                    BitmapFactory.decodeByteArray(data, 0, data.length, bounds);

                    int inSample = 1;

                    // The sample is 2 raised to round(log2(longest side / thumbSize)); for
                    // 300x200, 72/300 = 0.24 and log(0.24)/log(0.5) ≈ 2.06, rounded to 2, so
                    // inSample is 4 and the result is 75x50. Images within 72 px keep 1.
                    if (bounds.outHeight > thumbSize
                            || bounds.outWidth > thumbSize) {
                        inSample = (int) Math.pow(
                                2,
                                (int) Math.round(Math.log(thumbSize
                                        / (double) Math.max(bounds.outHeight,
                                                bounds.outWidth))
                                        / Math.log(0.5)));
                    }
                    BitmapFactory.Options ops = new BitmapFactory.Options();
                    ops.inSampleSize = inSample;

                    bm = BitmapFactory.decodeByteArray(data, 0, data.length, ops);

                    // The stream is closed only on this success path; the connection is always
                    // disconnected in finally.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    if (bm != null) {
                        bm.recycle();
                    }
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }
        return bm;
    }

    public Bitmap getFromMemory(String key) {
        return memoryCache.get(key);
    }

    public Bitmap loadBitmap(String url, OnImageLoadedListener listener) {
        String fileName = url.replaceAll("[^\\w]", "") + ".jpg";

        Bitmap bm = this.getCachedBitmap(fileName);
        if (bm == null) {
            // The handler binds to the calling thread's Looper, so this must be called on a Looper
            // thread (usually the main thread), where the listener then runs.
            final Handler handler = new ImageLoadHandler(this, listener, url);
            getExecutor().execute(new ImageLoadTask(this, url, fileName, handler));
        }

        return bm;
    }

    /**
     * At most two downloads run at once; further tasks wait in the pool's queue.
     */
    public ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (ExecutorService.class) {
                if (executor == null)
                    executor = Executors.newFixedThreadPool(2);
            }
        }
        return executor;
    }

    public void putToMemory(String key, Bitmap bm) {
        // The first bitmap stored under a key is kept and null is ignored, so a repeated download
        // does not replace an entry.
        if (getFromMemory(key) == null && bm != null) {
            memoryCache.put(key, bm);
        }
    }

    /**
     * Memory is checked first; otherwise a non-empty disk file is decoded and promoted into
     * memory. A zero-length file counts as a miss and null is returned.
     */
    public Bitmap getCachedBitmap(String key) {
        Bitmap bm = null;
        if (this.getFromMemory(key) != null) {
            bm = this.getFromMemory(key);
        } else if (diskCache.exists(key) && diskCache.getFileSize(key) != 0){
            bm = diskCache.readBitmap(key);
            this.putToMemory(key, bm);
        }
        return bm;
    }

    protected HttpURLConnection openConnection(String urlPath){
        // Characters outside the allowed set are percent-encoded; URL delimiters and existing %
        // escapes stay as they are, so an already-encoded URL is not encoded twice.
        urlPath = Uri.encode(urlPath, "@#&=*+-_.,:!?()/~'%");
        try {
            URL url = new URL(urlPath);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            // Connect and read each time out after 10 seconds; no network traffic happens until
            // getInputStream is called.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            return connection;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
