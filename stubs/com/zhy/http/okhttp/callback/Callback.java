// Stand-in for okhttputils' Callback: the hooks RequestCall reports to. parseNetworkResponse runs
// on OkHttp's background thread; all the others run on the main thread.
package com.zhy.http.okhttp.callback;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike okhttputils, this stub has no overridable validateReponse, so RequestCall always sends a
 * non-2xx reply to onError.
 */
public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    /** Download or upload progress: progress from 0 to 1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Lets a subclass report progress from the background thread. */
    protected void postProgress(final float progress, final long total, final int id) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                inProgress(progress, total, id);
            }
        });
    }
}
