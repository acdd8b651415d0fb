/*
 * Serializable pair of one MatchActivityBean and its DistanceBean, so a list entry carries an
 * activity together with its distance. Either reference is null until it is set.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class EventListBean implements Serializable{
	private  MatchActivityBean content;
	private DistanceBean distance;
	public MatchActivityBean getContent() {
		return content;
	}
	public DistanceBean getDistance() {
		return distance;
	}
	public void setContent(MatchActivityBean content) {
		this.content = content;
	}
	public void setDistance(DistanceBean distance) {
		this.distance = distance;
	}
	
	
}
