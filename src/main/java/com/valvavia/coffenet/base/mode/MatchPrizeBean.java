/*
 * Describes one prize tier of a match as a serializable bean of ids, a description, a coin amount,
 * a rank range and a type, with plain accessors and no derived values.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

/**
 * The fixed serialVersionUID keeps previously serialized instances readable after compatible field
 * additions, unlike the beans here that rely on the computed default.
 */
public class MatchPrizeBean implements Serializable {

	/**
	 * int prizeId; //奖品id
	 * String prizeDes; //奖品描述
	 * int prizeCoin; //奖品金额
	 * int startRank; //开始名次
	 * int endRank; //结束名次
	 * int type;	// 奖品类型： 1排名，2幸运
	 * int  luckyFilterNum; //幸运福利筛选用户数量
	 */

	private static final long serialVersionUID = 4394248405920926671L;

	private int    prizeId;
	private String prizeDes;
	private int    prizeCoin;
	/**
	 * The rank bounds are stored separately and nothing here checks that startRank is not above
	 * endRank.
	 */
	private int    startRank;
	private int    endRank;
	private int    type;
	private int    luckyFilterNum;

	public int getEndRank() {
		return endRank;
	}

	public void setEndRank(int endRank) {
		this.endRank = endRank;
	}

	public int getLuckyFilterNum() {
		return luckyFilterNum;
	}

	public void setLuckyFilterNum(int filterNum) {
		this.luckyFilterNum = filterNum;
	}

	public int getPrizeCoin() {
		return prizeCoin;
	}

	public void setPrizeCoin(int prizeCoin) {
		this.prizeCoin = prizeCoin;
	}

	public String getPrizeDes() {
		return prizeDes;
	}

	public void setPrizeDes(String prizeDes) {
		this.prizeDes = prizeDes;
	}

	public int getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(int prizeId) {
		this.prizeId = prizeId;
	}

	public int getStartRank() {
		return startRank;
	}

	public void setStartRank(int startRank) {
		this.startRank = startRank;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
