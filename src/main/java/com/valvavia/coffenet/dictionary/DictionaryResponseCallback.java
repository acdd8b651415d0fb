/*
 * Network callback that caches a dictionary entry: a successful reply's data is stored through the
 * manager's helper under the key fixed at construction. Errors change nothing.
 */
package com.valvavia.coffenet.dictionary;

import android.text.TextUtils;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class DictionaryResponseCallback extends StringCallback {
    final DictionaryManager manager;
    private final String key;

    DictionaryResponseCallback(DictionaryManager manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void onError(Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
        // A status other than 200, or empty data, leaves any previously stored value under the key
        // as it was.
        if (apiResponse.getStatus() == 200 && !TextUtils.isEmpty(apiResponse.getData())) {
            manager.helper.put(key, apiResponse.getData());
        }
    }
}
