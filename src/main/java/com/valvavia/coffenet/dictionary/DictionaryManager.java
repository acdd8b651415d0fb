/*
 * Shared cache of dictionary strings. getInstance creates a single instance backed by DataCache.
 * loadAll fires four requests whose callbacks store their results under fixed keys, and getValue
 * reads them back. A read made before a request finishes returns whatever DataCache already holds
 * for that key.
 */
package com.valvavia.coffenet.dictionary;

import android.content.Context;
import android.text.TextUtils;

import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.DataCache;
import com.zhy.http.okhttp.request.RequestCall;

/**
 * 字典缓存
 */

public class DictionaryManager {

    private static DictionaryManager instance;
    DataCache helper;
    int areaCode = 420100;
    /**
     * Passed to bizSubDict by loadAll.
     */
    int bizCode = 218;

    private DictionaryManager(Context context) {
        if (helper == null) {
            helper = DataCache.getInstance(context);
        }
    }

    /**
     * Only the first caller's context is used to obtain DataCache; contexts passed on later calls
     * are ignored.
     */
    public static DictionaryManager getInstance(Context context) {
        if (instance == null) {
            instance = new DictionaryManager(context);
        }
        return instance;
    }

    public String getValue(String key) {
        return helper.getString(key);
    }

    public void loadAll() {
        request("DICTIONARY_AREA", ApiRequests.fetchMallAddressDict());
        request("DICTIONARY_BIZ_SUB", ApiRequests.bizSubDict(bizCode));
        request("DICTIONARY_COFFENET_TAG", ApiRequests.dictTags());
        request("DIC_LOL_URL_IMAGE", ApiRequests.lolResUrls());
    }

    /**
     * Each request gets its own callback bound to this manager and the key, so responses land
     * under the right key whatever order they arrive in.
     */
    public void request(String key, RequestCall call) {
        call.execute(new DictionaryCallback(this, key));
    }

    /**
     * Null or empty values are skipped, the same rule the callback applies, so stored entries stay
     * non-empty.
     */
    public void put(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            helper.putString(key, value);
        }
    }
}
