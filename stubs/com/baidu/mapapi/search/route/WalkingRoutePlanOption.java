// Stand-in for the Baidu map SDK (route search): what a walking route search asks for.
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
    public PlanNode mFrom;
    public PlanNode mTo;

    public WalkingRoutePlanOption from(PlanNode from) {
        this.mFrom = from;
        return this;
    }

    public WalkingRoutePlanOption to(PlanNode to) {
        this.mTo = to;
        return this;
    }
}
