/*
 * Wraps one private SharedPreferences file holding simple string and int settings, with a lazily
 * created shared instance. Writes use commit, which saves to disk synchronously and blocks the
 * calling thread. getString returns "" for a missing key.
 */
package com.valvavia.coffenet.base.help;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
	
	private static PrefsManager instance;
	
	private SharedPreferences preferences;
	
	public PrefsManager(Context ctx) {
		preferences = ctx.getSharedPreferences("com.grow.data", Context.MODE_PRIVATE);
	}
	
	/**
	 * The context from the first call is the one kept; contexts passed later are ignored.
	 */
	public static PrefsManager getInstance(Context ctx) {
		if (instance == null) {
			instance = new PrefsManager(ctx);
		}
		return instance;
	}
	
	public String getString(String key) {
		String data = preferences.getString(key, "");
		return data;
	}
	
	public void putInt(String key, int val) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, val);
		editor.commit();
	}
	
	public void putString(String key, String val) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, val);
		editor.commit();
	}
	
	public int getInt(String key, int defVal) {
		int data = preferences.getInt(key, defVal);
		return data;
	}

}
