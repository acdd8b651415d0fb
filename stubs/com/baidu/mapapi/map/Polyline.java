// Stand-in for the Baidu map SDK (renderer): a line on a BaiduMap (kept, not drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;
import java.util.List;

public final class Polyline extends Overlay {
    private final List<LatLng> points;
    private final int width;
    private final int color;

    Polyline(BaiduMap map, int zIndex, List<LatLng> points, int width, int color) {
        super(map, zIndex);
        this.points = points;
        this.width = width;
        this.color = color;
    }

    public List<LatLng> getPoints() {
        return Collections.unmodifiableList(points);
    }

    public int getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
