/*
 * Serializable record of one game: a game id, start and end dates held as long values, and a
 * minute count held as an int. Nothing ties mins to the two dates, and each field is set on its
 * own.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class LolMatchBean implements Serializable{

	private long endDate;
	 private String gameId;
	 private int mins;
	 private long startDate;
	public long getEndDate() {
		return endDate;
	}
	public String getGameId() {
		return gameId;
	}
	public int getMins() {
		return mins;
	}
	public long getStartDate() {
		return startDate;
	}
	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}
	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
	public void setMins(int mins) {
		this.mins = mins;
	}
	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}
	 
}
