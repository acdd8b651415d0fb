// Stand-in for the Baidu map SDK (route search): one route found by a search, as the points it
// passes from start to end with its length and travel time.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<LatLng> points;
    private final int distance;
    private final int duration;

    /**
     * @param points   the way from start to end, start and end included
     * @param distance length in metres
     * @param duration travel time in seconds
     */
    protected RouteLine(RouteNode starting, RouteNode terminal, List<LatLng> points, int distance, int duration) {
        this.starting = starting;
        this.terminal = terminal;
        this.points = new ArrayList<LatLng>(points);
        this.distance = distance;
        this.duration = duration;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<LatLng> getPoints() {
        return Collections.unmodifiableList(points);
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }

    /** Travel time in seconds. */
    public int getDuration() {
        return duration;
    }
}
