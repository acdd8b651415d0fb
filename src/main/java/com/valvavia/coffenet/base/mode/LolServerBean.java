/*
 * Serializable server record like LolServer, but with svrId held as an int. It declares no
 * serialVersionUID, so Java computes one from the class shape.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class LolServerBean implements Serializable{
	private int sid;
	private int svrId;
	private String svrName;
	public int getSid() {
		return sid;
	}
	public int getSvrId() {
		return svrId;
	}
	public String getSvrName() {
		return svrName;
	}
	public void setSid(int sid) {
		this.sid = sid;
	}
	public void setSvrId(int svrId) {
		this.svrId = svrId;
	}
	public void setSvrName(String svrName) {
		this.svrName = svrName;
	}
	
}
