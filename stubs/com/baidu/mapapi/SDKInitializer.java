// Stand-in for the Baidu map SDK (renderer): there is no native map engine to set up here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private SDKInitializer() {
    }

    /** Nothing to initialise: the stand-in map needs no native engine or key check. */
    public static void initialize(Context context) {
    }
}
