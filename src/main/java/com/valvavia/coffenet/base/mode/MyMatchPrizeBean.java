/*
 * Records one prize a user won in a match as a serializable bean of description, rank, prize id,
 * record id and a modification time, with plain accessors only.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class MyMatchPrizeBean implements Serializable {

	/**
	 * The fixed serialVersionUID keeps stored instances readable across compatible class changes.
	 */
	private static final long serialVersionUID = -4836555834347851392L;

	private String prizeDesc;
	private int    rank;
	private int    prizeId;
	private int    recordId;
	/**
	 * modifyTime is a long, so 13-digit time values fit without overflow.
	 */
	private long   modifyTime;

	public long getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getPrizeDesc() {
		return prizeDesc;
	}

	public void setPrizeDesc(String prizeDesc) {
		this.prizeDesc = prizeDesc;
	}

	public int getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(int prizeId) {
		this.prizeId = prizeId;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getRecordId() {
		return recordId;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

}
