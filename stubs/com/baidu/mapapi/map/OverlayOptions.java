// Stand-in for the Baidu map SDK (renderer): the description of something to put on a BaiduMap.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    /** Makes the overlay this describes, for BaiduMap.addOverlay. */
    abstract Overlay createOverlay(BaiduMap map);
}
