/*
 * OkHttp interceptor that logs each request and forwards it. It then logs the response URL,
 * elapsed time in milliseconds and headers, followed by the full body text. Reading the body
 * consumes it, so a new response is built around the read string with the original media type, and
 * later stages still receive a readable body.
 */
package com.valvavia.coffenet;

import android.util.Log;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 应答日志拦截器
 */
class ResponseLogInterceptor implements Interceptor {
    final MApplication application;

    ResponseLogInterceptor(MApplication application) {
        this.application = application;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Log.e("okhttp","request:" + chain.request().toString());
        long t1 = System.nanoTime();
        Response response = chain.proceed(chain.request());
        long t2 = System.nanoTime();
        // The nanoTime difference divided by 1e6 gives milliseconds; for example, 2,500,000 ns
        // prints as 2.5ms. The default locale decides the decimal separator.
        Log.e("okhttp", String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory at once, so a large download is held in full
        // before it is logged and rewrapped.
        String content = response.body().string();
        Log.e("okhttp","response body:" + content);
        // 响应体已被读出，重新包装后返回
        response = response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
        return response;
    }
}
