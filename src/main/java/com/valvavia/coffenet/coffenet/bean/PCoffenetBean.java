/*
 * Pairs a CoffenetBean as content with a DistanceBean. NearbyCallback and SearchPageCallback
 * receive lists of these from parseContentList and pass them to the view unchanged.
 */
package com.valvavia.coffenet.coffenet.bean;

import com.valvavia.coffenet.base.mode.DistanceBean;

import java.io.Serializable;

public class PCoffenetBean implements Serializable {

    private static final long serialVersionUID = -2272358315011616767L;

    private DistanceBean distance;
    private CoffenetBean content;

    public CoffenetBean getContent() {
        return content;
    }

    public DistanceBean getDistance() {
        return distance;
    }

    public void setContent(CoffenetBean content) {
        this.content = content;
    }

    public void setDistance(DistanceBean distance) {
        this.distance = distance;
    }
}
