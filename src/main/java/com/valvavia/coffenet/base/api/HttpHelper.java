/*
 * Builds OkHttpUtils GET and POST calls whose parameters are the caller's map, placed directly
 * into the builder's params field by reflection. Both methods log the URL. They return null when
 * the field lookup or assignment fails, so callers must check for null. Instances carry only an
 * empty, insertion-ordered params map for subclasses to fill.
 */
package com.valvavia.coffenet.base.api;

import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHelper {

    private static String TAG = HttpHelper.class.getSimpleName();
    protected Map<String, String> params;

    public HttpHelper() {
        // LinkedHashMap keeps parameters in the order they are put.
        this.params = new LinkedHashMap<>();
    }

    protected static RequestCall getRequest(String url, Map<String, String> params) {
        GetBuilder builder = OkHttpUtils.get().url(url);
        try {
            // The builder keeps its params in a protected field; set them through reflection
            Field url_field = OkHttpRequestBuilder.class.getDeclaredField("url");
            Field params_field = OkHttpRequestBuilder.class.getDeclaredField("params");
            url_field.setAccessible(true);
            params_field.setAccessible(true);
            // Whatever params the builder held are replaced by the given map, not merged with it.
            params_field.set(builder, params);
            RequestCall request = builder.build();
            // The URL is read back through the reflected field only for this log line.
            Log.e(TAG, (String) url_field.get(builder));
            return request;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Reached only when one of the reflection exceptions was caught.
        return null;
    }

    protected static RequestCall postRequest(String url, Map<String, String> params) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        try {
            Field url_field = OkHttpRequestBuilder.class.getDeclaredField("url");
            Field params_field = OkHttpRequestBuilder.class.getDeclaredField("params");
            url_field.setAccessible(true);
            params_field.setAccessible(true);
            params_field.set(builder, params);
            RequestCall request = builder.build();
            Log.e(TAG, (String) url_field.get(builder));
            return request;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }
}
