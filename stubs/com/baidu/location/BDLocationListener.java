// Stand-in for the Baidu location SDK (device): receives the fixes a LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {
    /** Called on the main thread with each fix (failed fixes included). */
    void onReceiveLocation(BDLocation location);
}
