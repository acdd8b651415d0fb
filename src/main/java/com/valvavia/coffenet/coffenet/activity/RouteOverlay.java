/*
 * Supplies the map screen's route overlay with its own start and end markers. RouteOverlayBase is
 * built on the given BaiduMap, and these overrides return new descriptors from the icon_st and
 * icon_en drawables on each call.
 */
package com.valvavia.coffenet.coffenet.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.map.overlay.RouteOverlayBase;
import com.valvavia.coffenet.R;

class RouteOverlay extends RouteOverlayBase {
    final BaiduMapActivity activity;

    public RouteOverlay(BaiduMapActivity activity, BaiduMap baiduMap) {
        super(baiduMap);
        this.activity = activity;
    }

    @Override
    public BitmapDescriptor getStartIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
    }

    @Override
    public BitmapDescriptor getEndIcon() {
        return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
    }
}
