// Stand-in for the Baidu map SDK (route search): there is no routing service here, so a walking
// search answers with one straight walk from start to end (haversine distance, walking speed).
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoutePlanSearch {
    /** Mean earth radius in metres. */
    static final double EARTH_RADIUS_M = 6371008.8;
    /** Walking speed in metres per second. */
    static final double WALKING_SPEED_MPS = 1.2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Plans a walk; the answer goes to the listener's onGetWalkingRouteResult on the main thread.
     * A start or end without a location gives RESULT_NOT_FOUND.
     *
     * @return false when no search was made (no option, or the search was destroyed)
     */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (option == null || destroyed) {
            return false;
        }
        // The route is computed here, at once and with no network request, and only its delivery
        // is posted to the main thread; the Baidu SDK sends the request to its routing service and
        // answers when that service replies.
        final WalkingRouteResult result = planWalk(option.mFrom, option.mTo);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }

    /** Stops answering; answers not yet delivered are dropped. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    static WalkingRouteResult planWalk(PlanNode from, PlanNode to) {
        if (from == null || to == null || from.getLocation() == null || to.getLocation() == null) {
            return new WalkingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        }
        LatLng start = from.getLocation();
        LatLng end = to.getLocation();
        double metres = distance(start, end);
        // The line holds just the two end points, so it is drawn as one straight segment, whereas
        // the SDK returns the path along walkable ways.
        WalkingRouteLine line = new WalkingRouteLine(RouteNode.location(start), RouteNode.location(end),
                Arrays.asList(start, end), (int) Math.round(metres), (int) Math.round(metres / WALKING_SPEED_MPS));
        List<WalkingRouteLine> lines = new ArrayList<WalkingRouteLine>();
        lines.add(line);
        return new WalkingRouteResult(SearchResult.ERRORNO.NO_ERROR, lines);
    }

    /** Great-circle distance in metres (haversine formula). */
    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
