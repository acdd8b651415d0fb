/*
 * Holds a CacheStore for a context and subfolder, fetched once when the cache is constructed.
 */
package com.valvavia.coffenet.base.cache;

import android.content.Context;

import com.valvavia.coffenet.base.help.CacheStore;

public class BaseCache {
    /**
     * Package-private, so same-package subclasses use it directly.
     */
    CacheStore cacheStore;

    public BaseCache(Context context, String subFolder) {
        if (cacheStore == null)
            cacheStore = CacheStore.getInstance(context, subFolder);
    }
}
