/*
 * Runnable that asks the map screen's route search for a walking route from activity.startNode to
 * activity.endNode. Both nodes are read when it runs, not when it is built.
 */
package com.valvavia.coffenet.coffenet.activity;

import com.baidu.mapapi.search.route.WalkingRoutePlanOption;

class WalkingSearchTask implements Runnable {
    final BaiduMapActivity activity;

    WalkingSearchTask(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.routeSearch.walkingSearch(new WalkingRoutePlanOption()
                .from(activity.startNode).to(activity.endNode));
    }
}
