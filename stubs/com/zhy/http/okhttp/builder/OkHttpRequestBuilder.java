// Stand-in for okhttputils' OkHttpRequestBuilder: collects url, headers and params for a request.
// The fields `url` and `params` are read and written by reflection (base/api/HttpHelper).
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

/**
 * Collects url, headers and params for a subclass's buildRequest, and build() wraps the builder in
 * a RequestCall. This stub has no id(int) setter, so every call carries id 0, unlike okhttputils,
 * where id(int) sets the id passed to the callbacks.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addParams(String key, String value) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, value);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(this, id);
    }

    /** Builds the OkHttp request; throws IllegalArgumentException for a missing or bad url. */
    public abstract Request buildRequest();

    protected Request.Builder newRequestBuilder(String fullUrl) {
        if (fullUrl == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
        Request.Builder builder = new Request.Builder().url(fullUrl);
        if (headers != null) {
            Headers.Builder hb = new Headers.Builder();
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    hb.add(e.getKey(), e.getValue());
                }
            }
            builder.headers(hb.build());
        }
        return builder;
    }
}
