/*
 * Thin wrapper that sends info-level messages to Android's Log.
 */
package com.valvavia.coffenet.base.help;

import android.util.Log;

public class LogUtil {
	
	public static void info(String tag , String msg) {
		Log.i(tag, msg);
	}

}
