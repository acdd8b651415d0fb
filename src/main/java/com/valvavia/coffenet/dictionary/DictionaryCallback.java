/*
 * Handles the string response of one dictionary request. When the parsed response has status 200
 * and non-empty data, it writes that data into the manager's cache under the key given at
 * construction. onError does nothing, so a failed request leaves any earlier cached value in
 * place.
 */
package com.valvavia.coffenet.dictionary;

import android.text.TextUtils;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 字典请求回调
 */

class DictionaryCallback extends StringCallback {

    final DictionaryManager manager;
    private final String key;

    DictionaryCallback(DictionaryManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }


    @Override
    public void onError(Call call, Exception e, int id) {

    }


    /**
     * Any other status, or empty data, skips the write, so a stored entry is never replaced by an
     * empty one.
     */
    public void handleResponse(String response, int id) {

        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200
                && !TextUtils.isEmpty(baseResponse.getData())) {
            manager.helper.putString(key, baseResponse.getData());
        }
    }

}
