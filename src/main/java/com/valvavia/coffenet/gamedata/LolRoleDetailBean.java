/*
 * A serializable role profile that GameRoleDetailActivity reads to fill its header. Besides plain
 * accessors, it turns the numeric tier and rank into display text. getRankString names the tier
 * and getChildRank supplies the Roman numeral, and callers join the two.
 */
package com.valvavia.coffenet.gamedata;

import java.io.Serializable;
import java.util.List;

public class LolRoleDetailBean implements Serializable {

	private int defriendTimes;
	private String id;
	private String imageId;
	private String isp;
	private int level;
	/**
	 * Ordered match summaries; the activity reads entries 0 and 2 for its two rows.
	 */
	private List<LolMatch> matchs;
	private String pname;
	private int power;
	private int praiseTimes;
	private int rank;
	private String serverName;
	private int sid;
	/**
	 * Used both by getRankString and by the activity's choice of rank icon.
	 */
	private int tier;
	private String pDate;
	/**
	 * Ranks 1 to 5 map to Ⅰ through Ⅴ. Any other value gives an empty string, so a role with rank
	 * 0 shows only the tier name.
	 */
	public String getChildRank() {
		String childRank = "";
		switch(rank){
		case 1:
			childRank = "Ⅰ";
			break;
		case 2:
			childRank = "Ⅱ";
			break;
		case 3:
			childRank = "Ⅲ";
			break;
		case 4:
			childRank = "Ⅳ";
			break;
		case 5:
			childRank = "Ⅴ";
			break;
		}
		return childRank;
		
	}
	public int getDefriendTimes() {
		return defriendTimes;
	}
	public String getId() {
		return id;
	}
	public String getImageId() {
		return imageId;
	}
	public String getIsp() {
		return isp;
	}
	public int getLevel() {
		return level;
	}
	public List<LolMatch> getMatchs() {
		return matchs;
	}
	public String getPname() {
		return pname;
	}
	public int getPower() {
		return power;
	}
	public int getPraiseTimes() {
		return praiseTimes;
	}
	public int getRank() {
		return rank;
	}
	/**
	 * Tiers 0 to 7 map to names. Any other value keeps the default, which is the same text as tier
	 * 0.
	 */
	public String getRankString() {
		String rankString = "无段位";
		switch(tier){
		case 0:
			rankString = "无段位";
			break;
		case 1:
			rankString = "黄铜";
			break;
		case 2:
			rankString = "白银";
			break;
		case 3:
			rankString = "黄金";
			break;
		case 4:
			rankString = "铂金";
			break;
		case 5:
			rankString = "钻石";
			break;
		case 6:
			rankString = "超凡大师";
			break;
		case 7:
			rankString = "最强王者";
		}
		return rankString;
	}
	public String getServerName() {
		return serverName;
	}
	public int getSid() {
		return sid;
	}
	public int getTier() {
		return tier;
	}
	public String getpDate() {
		return pDate;
	}
	public void setDefriendTimes(int defriendTimes) {
		this.defriendTimes = defriendTimes;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
	public void setIsp(String isp) {
		this.isp = isp;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setMatchs(List<LolMatch> matchs) {
		this.matchs = matchs;
	}
	public void setPname(String pname) {
		this.pname = pname;
	}
	public void setPower(int power) {
		this.power = power;
	}
	public void setPraiseTimes(int praiseTimes) {
		this.praiseTimes = praiseTimes;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public void setSid(int sid) {
		this.sid = sid;
	}
	public void setTier(int tier) {
		this.tier = tier;
	}
	public void setpDate(String pDate) {
		this.pDate = pDate;
	}
	
	
}
