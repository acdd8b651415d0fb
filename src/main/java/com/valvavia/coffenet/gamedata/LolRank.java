/*
 * A serializable bean for one ranked-mode record. It holds a mode description, rank and tier
 * strings, win, loss and total counts, win points and a stored win rate. All members are plain
 * accessors.
 */
package com.valvavia.coffenet.gamedata;

import java.io.Serializable;

public class LolRank implements Serializable {
	private static final long serialVersionUID = -3230675291615478532L;
	
	private long id;
	private int lose;
	private String mmDate;
	private String modeDes;
	private String rank ; 
	private String tier;
	private int total;
	private int win;
	private int winPoints;
	/**
	 * Stored exactly as set; nothing here computes it from win and total.
	 */
	private float winRate;
	/**
	 * A static accessor that returns the serialization constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public long getId() {
		return id;
	}
	public int getLose() {
		return lose;
	}
	public String getMmDate() {
		return mmDate;
	}
	public String getModeDes() {
		return modeDes;
	}
	public String getRank() {
		return rank;
	}
	public String getTier() {
		return tier;
	}
	public int getTotal() {
		return total;
	}
	public int getWin() {
		return win;
	}
	public int getWinPoints() {
		return winPoints;
	}
	public float getWinRate() {
		return winRate;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setLose(int lose) {
		this.lose = lose;
	}
	public void setMmDate(String mmDate) {
		this.mmDate = mmDate;
	}
	public void setModeDes(String modeDes) {
		this.modeDes = modeDes;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setTier(String tier) {
		this.tier = tier;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public void setWin(int win) {
		this.win = win;
	}
	public void setWinPoints(int winPoints) {
		this.winPoints = winPoints;
	}
	public void setWinRate(float winRate) {
		this.winRate = winRate;
	}
	
}
