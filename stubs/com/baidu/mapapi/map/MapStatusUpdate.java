// Stand-in for the Baidu map SDK (renderer): a change of the map status, applied by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    /** The status the map has after this update is applied to {@code current}. */
    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            LatLng target = status.target != null ? status.target : (current != null ? current.target : null);
            return new MapStatus(target, status.zoom);
        }
        if (bounds != null) {
            // Fit the box: each zoom level halves the span shown; level 3 shows about 45 degrees.
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            float zoom = span <= 0 ? MapStatus.MAX_ZOOM
                    : (float) Math.floor(3 + Math.log(45.0 / span) / Math.log(2));
            return new MapStatus(bounds.getCenter(), zoom);
        }
        return current;
    }
}
