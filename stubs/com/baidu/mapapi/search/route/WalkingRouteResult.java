// Stand-in for the Baidu map SDK (route search): the answer to a walking route search.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
    private final List<WalkingRouteLine> routeLines;

    public WalkingRouteResult(ERRORNO error, List<WalkingRouteLine> routeLines) {
        super(error);
        this.routeLines = routeLines == null ? new ArrayList<WalkingRouteLine>() : routeLines;
    }

    /** The routes found (empty when {@link #error} is not NO_ERROR). */
    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
