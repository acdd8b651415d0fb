/*
 * Key-value cache per name, backed by a private SharedPreferences file plus a process-wide
 * in-memory map shared by every instance with the same name. Plain values are stored under the key
 * itself. Other objects go into the memory map and, if Serializable, are also Java-serialized,
 * Base64-encoded and stored under "obj:" + key. Every write first clears the other form of the
 * key, so a key holds either a string or an object. Reads check memory, then the serialized form,
 * then the plain string.
 */
package com.valvavia.coffenet.base.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地键值缓存。同名的缓存共用一份存储（SharedPreferences 文件 "cache_" + 名称），
 * 无论经由 CacheStore 还是 DataCache 取得。
 * 字符串直接保存；其他对象须可序列化，另存一份并在内存中保留。
 */
public class CacheStore {

	private static final String DEFAULT_NAME = "default";
	private static final String OBJECT_PREFIX = "obj:";

	/** 每个缓存名对应的内存对象表，所有同名实例共用 */
	private static final Map<String, Map<String, Object>> objects = new HashMap<String, Map<String, Object>>();

	private final SharedPreferences preferences;
	private final Map<String, Object> memory;

	protected CacheStore(Context context, String name) {
		if (TextUtils.isEmpty(name)) {
			name = DEFAULT_NAME;
		}
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		preferences = app.getSharedPreferences("cache_" + name, Context.MODE_PRIVATE);
		// The first instance for a name creates its map and later instances reuse it, so objects
		// put through one instance are seen by all of them.
		synchronized (objects) {
			Map<String, Object> map = objects.get(name);
			if (map == null) {
				map = new HashMap<String, Object>();
				objects.put(name, map);
			}
			memory = map;
		}
	}

	/** 默认缓存 */
	public static CacheStore getInstance(Context context) {
		return new CacheStore(context, DEFAULT_NAME);
	}

	/** 指定名称的缓存 */
	public static CacheStore getInstance(Context context, String name) {
		return new CacheStore(context, name);
	}

	/** 未保存时返回 "" */
	public String getString(String key) {
		String value = preferences.getString(key, null);
		if (value == null) {
			Object object = getObject(key);
			value = object == null ? "" : String.valueOf(object);
		}
		return value;
	}

	public void putString(String key, String value) {
		synchronized (memory) {
			// Dropping the in-memory object keeps getObject from returning a stale value that
			// would hide the new string.
			memory.remove(key);
		}
		// commit writes synchronously.
		preferences.edit().remove(OBJECT_PREFIX + key).putString(key, value).commit();
	}

	/** 字符串、数字、布尔值按字符串保存，其余对象须实现 Serializable */
	public void put(String key, Object value) {
		if (value == null || value instanceof String || value instanceof Number
				|| value instanceof Boolean || value instanceof Character) {
			// E.g. put("n", 5) stores the string "5"; a later getObject("n") finds nothing in
			// memory or under "obj:n" and returns "5", not an Integer.
			putString(key, value == null ? null : String.valueOf(value));
			return;
		}
		synchronized (memory) {
			memory.put(key, value);
		}
		// A non-Serializable object, or one whose serialization fails, has both stored forms
		// cleared and lives only in memory, so it is gone when the process ends.
		SharedPreferences.Editor editor = preferences.edit().remove(key).remove(OBJECT_PREFIX + key);
		if (value instanceof Serializable) {
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(bytes);
				out.writeObject(value);
				out.close();
				editor.putString(OBJECT_PREFIX + key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		editor.commit();
	}

	/** 取回对象；只存过字符串时返回该字符串，没有时返回 null */
	public Object getObject(String key) {
		synchronized (memory) {
			if (memory.containsKey(key)) {
				return memory.get(key);
			}
		}
		String encoded = preferences.getString(OBJECT_PREFIX + key, null);
		if (encoded != null) {
			try {
				ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
				Object value = in.readObject();
				in.close();
				synchronized (memory) {
					// Caching the decoded object means later reads return the same instance
					// without decoding again.
					memory.put(key, value);
				}
				return value;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached when no object is stored or decoding failed.
		return preferences.getString(key, null);
	}

	public void remove(String key) {
		synchronized (memory) {
			memory.remove(key);
		}
		preferences.edit().remove(key).remove(OBJECT_PREFIX + key).commit();
	}

	/** 保存的字符串不是 JSON 数组时返回 null */
	public JSONArray getJsonArray(String key) {
		String value = getString(key);
		if (TextUtils.isEmpty(value)) {
			return null;
		}
		try {
			return new JSONArray(value);
		} catch (JSONException e) {
			return null;
		}
	}
}
