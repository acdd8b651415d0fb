/*
 * Shared reply handling for okhttp StringCallback requests. Callback receives the body, and parse
 * turns it into the envelope using the type argument that typeArgument finds on the callback's
 * class. networkError and parseError build the ResponseError for the two failure paths.
 * BaseListRequest's Callback uses the same helpers.
 */
package com.valvavia.coffenet.base.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Requests whose reply is the code/data/extra envelope (BaseData) with one object as data.
 */
public class BaseObjectRequest {

    /**
     * Parses the reply as BaseData<T>, T being the type argument the (anonymous) subclass gives.
     * A parsed reply goes to onData whatever its code; no reply, an HTTP error or an unparsable
     * body goes to onFailure. onFinish runs after either.
     */
    public abstract static class Callback<T> extends StringCallback {

        /**
         * Given by each caller for use in its handlers; this class itself never reads it.
         */
        protected final Context context;

        public Callback(Context context) {
            this.context = context;
        }

        public abstract void onData(BaseData<T> response);

        public abstract void onFailure(ResponseError responseError);

        public void onFinish() {
        }

        @Override
        public void onResponse(String response, int id) {
            // A null result covers both an empty body and a body Gson cannot read, so both end in
            // parseError.
            BaseData<T> data = parse(response, BaseData.class, getClass(), Callback.class);
            if (data == null) {
                onFailure(parseError());
            } else {
                onData(data);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            onFailure(networkError(e));
        }

        @Override
        public void onAfter(int id) {
            onFinish();
        }
    }

    /**
     * Gson-parses body as envelope<T>, where T is the type argument that subclass gives to base.
     * Returns null when the body is empty or not such an envelope.
     */
    static <E> E parse(String body, Class<?> envelope, Class<?> subclass, Class<?> base) {
        try {
            // E.g. envelope BaseData with argument class B gives the type BaseData<B>, so Gson
            // builds data as a B rather than as a generic map.
            Type type = TypeToken.getParameterized(envelope, typeArgument(subclass, base)).getType();
            // Gson returns null for an empty body and throws JsonSyntaxException, a
            // RuntimeException, for a malformed one, which is caught below.
            return new Gson().fromJson(body, type);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The type argument given to base somewhere up from subclass; Object when none is given. */
    static Type typeArgument(Class<?> subclass, Class<?> base) {
        Class<?> cls = subclass;
        // Walks up the superclass chain, so the argument is found even when the callback extends a
        // subclass of base.
        while (cls != null && cls != Object.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == base) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A type variable, as in class A<X> extends Callback<X>, cannot be resolved here,
                // so it falls back to Object and data is parsed into generic Gson values.
                return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }

    /**
     * Every transport failure maps to code -1 with one fixed message, whatever the exception.
     */
    static ResponseError networkError(Exception e) {
        return new ResponseError(-1, "网络错误，请稍后再试");
    }

    static ResponseError parseError() {
        return new ResponseError(-1, "数据解析失败");
    }
}
