/*
 * Serializable server record with an int sid, a string svrId and a display name.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class LolServer implements Serializable{

	/**
	 * LolServerBean has the same three fields but stores svrId as an int, so the two classes
	 * cannot stand in for each other.
	 */
	private static final long serialVersionUID = 8626954962862799342L;

	private int sid;
	
	private String svrId;
	
	private String svrName;

	public int getSid() {
		return sid;
	}

	public String getSvrId() {
		return svrId;
	}

	public String getSvrName() {
		return svrName;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public void setSvrId(String svrId) {
		this.svrId = svrId;
	}

	public void setSvrName(String svrName) {
		this.svrName = svrName;
	}
	
}
