/*
 * LRU memory cache for AsyncImageLoader that weighs each entry by its bitmap's row bytes times
 * height, so the maximum size given to the constructor is a byte budget rather than an entry
 * count.
 */
package com.valvavia.coffenet.base.help;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapMemoryCache extends LruCache<String, Bitmap> {

    final AsyncImageLoader owner;

    BitmapMemoryCache(AsyncImageLoader owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return sizeOfBitmap(key, value);
    }

    protected int sizeOfBitmap(String num, Bitmap bm) {
        return bm.getRowBytes() * bm.getHeight();
    }
}
