// Stand-in for okhttputils' RequestCall: runs a built request through OkHttp, either synchronously
// (execute()) or in the background with the callback's results posted to the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds the request only when execute is called and runs it on the shared client. Unlike
 * okhttputils' RequestCall, it has no timeout setters and no cancel().
 */
public class RequestCall {
    private final OkHttpRequestBuilder<?> builder;
    private final int id;

    public RequestCall(OkHttpRequestBuilder<?> builder, int id) {
        this.builder = builder;
        this.id = id;
    }

    private Call newCall() {
        Request request = builder.buildRequest();
        return OkHttpUtils.getOkHttpClient().newCall(request);
    }

    /** Runs the request on the calling thread (never the main thread) and returns the raw response. */
    public Response execute() throws IOException {
        try {
            return newCall().execute();
        } catch (IllegalArgumentException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * Runs the request in the background. onBefore is called here; onResponse or onError, then
     * onAfter, come later on the main thread. A reply outside 2xx goes to onError.
     */
    public void execute(final Callback<?> callback) {
        final Callback<Object> cb = cast(callback);
        final Call c;
        try {
            c = newCall();
        } catch (final RuntimeException e) {
            if (cb != null) {
                OkHttpUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        cb.onError(null, e, id);
                        cb.onAfter(id);
                    }
                });
            }
            return;
        }
        if (cb == null) {
            c.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    response.close();
                }
            });
            return;
        }
        cb.onBefore(c.request(), id);
        c.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(cb, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendError(cb, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendError(cb, call, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    final Object result = cb.parseNetworkResponse(response, id);
                    OkHttpUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResponse(result, id);
                            cb.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    sendError(cb, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendError(final Callback<Object> cb, final Call call, final Exception e) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onError(call, e, id);
                cb.onAfter(id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static Callback<Object> cast(Callback<?> callback) {
        return (Callback<Object>) callback;
    }
}
