// Stand-in for the Baidu map SDK (route search): one walking route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class WalkingRouteLine extends RouteLine {
    public WalkingRouteLine(RouteNode starting, RouteNode terminal, List<LatLng> points, int distance, int duration) {
        super(starting, terminal, points, distance, duration);
    }
}
