// Stand-in for okhttputils' StringCallback: the body as text. Subclasses override either
// onResponse(String,int) or onResponse(Object,int); the dispatcher calls onResponse(Object,int),
// which hands on to onResponse(String,int) unless overridden.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<Object> {

    @Override
    public Object parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }

    @Override
    public void onResponse(Object response, int id) {
        onResponse((String) response, id);
    }

    public void onResponse(String response, int id) {
    }
}
