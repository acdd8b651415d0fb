// Stand-in for the okhttputils library (com.zhy.http.okhttp): entry point that hands requests on to
// OkHttp 3 and delivers callbacks on the Android main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpClient client;
    private static volatile Handler mainHandler;

    /** Sets the client every later request goes through. */
    public static void initClient(OkHttpClient okHttpClient) {
        // Each call replaces the client here. In okhttputils, initClient takes effect only while
        // no instance exists yet, so later calls are ignored.
        client = okHttpClient;
    }

    /** The client given to initClient, or a default one when none was given yet. */
    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /** Runs the task on the main thread (queued, also when already on it). */
    public static void runOnMain(Runnable task) {
        if (mainHandler == null) {
            synchronized (OkHttpUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(task);
    }
}
