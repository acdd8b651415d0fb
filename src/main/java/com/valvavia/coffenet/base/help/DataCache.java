/*
 * Adds only factories over CacheStore; a null name becomes the default name, and each call builds
 * a new instance over the shared per-name storage.
 */
package com.valvavia.coffenet.base.help;

import android.content.Context;

/**
 * 数据缓存：与 CacheStore 是同一份存储，同名即同一缓存。
 */
public class DataCache extends CacheStore {

	protected DataCache(Context context, String name) {
		super(context, name);
	}

	/** 默认缓存，与 CacheStore.getInstance(Context) 相同 */
	public static DataCache getInstance(Context context) {
		return new DataCache(context, null);
	}

	public static DataCache getNamedInstance(Context context, String name) {
		return new DataCache(context, name);
	}
}
