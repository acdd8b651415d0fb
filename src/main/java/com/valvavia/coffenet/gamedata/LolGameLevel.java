/*
 * A serializable bean holding a player's name, power, rank, sid and tier, with rank and tier
 * stored as strings. It has only plain getters and setters.
 */
package com.valvavia.coffenet.gamedata;

import java.io.Serializable;

public class LolGameLevel implements Serializable {

	private static final long serialVersionUID = 2139867388953374955L;
	
	private String player;
	private int power;
	private String rank;
	private int sid;
	private String tier;
	public String getPlayer() {
		return player;
	}
	public int getPower() {
		return power;
	}
	public String getRank() {
		return rank;
	}
	public int getSid() {
		return sid;
	}
	public String getTier() {
		return tier;
	}
	public void setPlayer(String player) {
		this.player = player;
	}
	public void setPower(int power) {
		this.power = power;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setSid(int sid) {
		this.sid = sid;
	}
	public void setTier(String tier) {
		this.tier = tier;
	}
	
}
