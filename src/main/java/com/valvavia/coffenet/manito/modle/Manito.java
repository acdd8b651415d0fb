/*
 * Serializable record for one nearby player: the player's content plus the distance to them, both
 * read by ManitoItemView and the list fragment.
 */
package com.valvavia.coffenet.manito.modle;

import java.io.Serializable;

public class Manito implements Serializable {

    /**
     * Fixed so that serialized instances stay readable if the class changes.
     */
    private static final long serialVersionUID = -8969687761787039367L;
    private ManitoContent content;
    private ManitoDistance distance;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public ManitoContent getContent() {
        return content;
    }

    public ManitoDistance getDistance() {
        return distance;
    }

    public void setContent(ManitoContent content) {
        this.content = content;
    }

    public void setDistance(ManitoDistance distance) {
        this.distance = distance;
    }
}
