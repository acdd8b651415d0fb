/*
 * A serializable bean for one match summary: its id, type, date, player name and server name, plus
 * win, loss and total counts, with only plain getters and setters.
 */
package com.valvavia.coffenet.gamedata;

import java.io.Serializable;

public class LolMatch implements Serializable {

	private static final long serialVersionUID = -4048812655607830687L;
	
	private String id;
	private int lost;
	private String matchType;
	private String mdate;
	private String pname;
	private String serverName;
	/**
	 * GameRoleDetailActivity divides win by total to show a percentage and shows no rate when
	 * total is 0.
	 */
	private int total;
	private int win;
	public String getId() {
		return id;
	}
	public int getLost() {
		return lost;
	}
	public String getMatchType() {
		return matchType;
	}
	public String getMdate() {
		return mdate;
	}
	public String getPname() {
		return pname;
	}
	public String getServerName() {
		return serverName;
	}
	public int getTotal() {
		return total;
	}
	public int getWin() {
		return win;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLost(int lost) {
		this.lost = lost;
	}
	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}
	public void setMdate(String mdate) {
		this.mdate = mdate;
	}
	public void setPname(String pname) {
		this.pname = pname;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setWin(int win) {
		this.win = win;
	}
	
	

}
