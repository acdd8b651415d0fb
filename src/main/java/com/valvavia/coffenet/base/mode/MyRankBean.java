package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

/**
 * Rank summary with weight and weightValue. prizeId is a String here but an int in MatchBean,
 * MatchPrizeBean and MyMatchPrizeBean. The tier id is serId, where MatchRankBean uses svrId.
 */
public class MyRankBean implements Serializable {

	/**
	 * long modifyTime; //本次排名更新时间-unix时间戳（毫秒）
	 * int serId; //游戏段位 （1：青铜
	 * 2：白银,
	 * 3：黄金,
	 * 4：铂金,
	 * 5：钻石,
	 * 6：大师,
	 * 7：王者）
	 * int barGid; //用户吧id
	 * String barName; //用户吧名
	 * int rank; //竞赛排名
	 * String prizeId; //奖品id
	 * String svrName; //段位名称
	 * int upDownNum; //升降行名次
	 * int weight; 排词权重 1：杀敌 2：助攻 3：胜场 4：五杀
	 * int weightValue; //用户排词权重的值
	 */

	private long   modifyTime;
	private int    serId;
	private int    barGid;
	private String barName;
	private int    rank;
	private String prizeId;
	private String svrName;
	private int    upDownNum;
	private int    weight;
	private int    weightValue;

	public int getBarGid() {
		return barGid;
	}

	public void setBarGid(int barGid) {
		this.barGid = barGid;
	}

	public String getBarName() {
		return barName;
	}

	public void setBarName(String barName) {
		this.barName = barName;
	}

	public long getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getSerId() {
		return serId;
	}

	public void setSerId(int serId) {
		this.serId = serId;
	}

	public String getSvrName() {
		return svrName;
	}

	public void setSvrName(String svrName) {
		this.svrName = svrName;
	}

	public int getUpDownNum() {
		return upDownNum;
	}

	public void setUpDownNum(int upDownNum) {
		this.upDownNum = upDownNum;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getWeightValue() {
		return weightValue;
	}

	public void setWeightValue(int weightValue) {
		this.weightValue = weightValue;
	}

	/**
	 * 排名权重，1：杀敌，2：助攻，3：胜场，4：五杀，其他按杀敌显示
	 *
	 * @return
	 */
	public String getWeightString() {
		// Codes 5 to 11, which MatchRankBean and MatchDetailBean name, fall back to the kill label
		// here, as does 0.
		String mode = "杀敌";
		switch (weight) {
			case 1:
				mode = "杀敌";
				break;
			case 2:
				mode = "助攻";
				break;
			case 3:
				mode = "胜场";
				break;
			case 4:
				mode = "五杀";
				break;

		}
		return mode;
	}

}
