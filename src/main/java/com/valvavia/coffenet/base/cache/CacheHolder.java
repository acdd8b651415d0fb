/*
 * Gives each subclass a DataCache chosen by the name it passes; subclasses reach it through the
 * package-private store field.
 */
package com.valvavia.coffenet.base.cache;

import android.content.Context;

import com.valvavia.coffenet.base.help.DataCache;

/**
 * 数据缓存的base
 * 
 */
public class CacheHolder {
	DataCache store;

	public CacheHolder(Context context, String classname) {
		if (store == null) {
			store = DataCache.getNamedInstance(context, classname);
		}
	}
}
