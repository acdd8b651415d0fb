/*
 * Holds the list callback, which reuses BaseObjectRequest's parsing and error helpers with
 * BaseDataList as the envelope type.
 */
package com.valvavia.coffenet.base.api;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Requests whose reply is the code/data/extra envelope with a list as data (BaseDataList).
 */
public class BaseListRequest {

    /**
     * Parses the reply as BaseDataList<T>, T being the type argument the (anonymous) subclass
     * gives. A parsed reply goes to onList whatever its code; no reply, an HTTP error or an
     * unparsable body goes to onFailure. onFinish runs after either.
     */
    public abstract static class Callback<T> extends StringCallback {

        public abstract void onList(BaseDataList<T> response);

        public abstract void onFailure(ResponseError responseError);

        public void onFinish() {
        }

        @Override
        public void onResponse(String response, int id) {
            // Passing getClass() lets the concrete subclass's type argument be found at runtime.
            // E.g. new Callback<MatchBean>(){} parses as BaseDataList<MatchBean>, so data becomes
            // a List<MatchBean>.
            BaseDataList<T> list = BaseObjectRequest.parse(response, BaseDataList.class, getClass(), Callback.class);
            if (list == null) {
                onFailure(BaseObjectRequest.parseError());
            } else {
                onList(list);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            onFailure(BaseObjectRequest.networkError(e));
        }

        @Override
        public void onAfter(int id) {
            onFinish();
        }
    }
}
