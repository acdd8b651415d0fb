// Stand-in for the Umeng social SDK's log helper: writes to android.util.Log.
package com.umeng.socialize.utils;

public class Log {
    private static final String TAG = "umengsocial";

    public static void i(String msg) {
        android.util.Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }
}
