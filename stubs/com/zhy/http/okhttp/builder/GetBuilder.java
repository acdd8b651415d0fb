// Stand-in for okhttputils' GetBuilder: a GET with the params appended to the url's query.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public Request buildRequest() {
        String fullUrl = url;
        if (url != null && params != null && !params.isEmpty()) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("unexpected url: " + url);
            }
            HttpUrl.Builder ub = parsed.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null) {
                    ub.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            fullUrl = ub.build().toString();
        }
        return newRequestBuilder(fullUrl).get().build();
    }
}
