/*
 * OkHttp interceptor that logs each request's method and URL, passes the request on unchanged and
 * then logs the elapsed wall-clock time in seconds. For example, a call lasting 1234 ms is printed
 * as CostTime: 1.2s.
 */
package com.valvavia.coffenet;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class RequestTimingInterceptor implements Interceptor {
    final MApplication application;

    RequestTimingInterceptor(MApplication application) {
        this.application = application;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        long t1 = System.currentTimeMillis();
        Log.e("", String.format("%s-URL: %s %n", chain.request().method(), chain.request().url()));
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        Log.e("", String.format("CostTime: %.1fs", (t2 - t1) / 1e3d));
        return response;
    }
}
