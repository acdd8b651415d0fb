/*
 * Holds one match entry as a serializable bean of plain fields with getters and setters, plus
 * helpers that turn its numeric codes into Chinese display labels. getModeLimitString and
 * getWeightString read modeLimit and weight and return an empty string for any code they do not
 * list, while getDuanString falls back to 无限制. formatDuanExt parses the comma-separated duanExt
 * text and maps its first and last codes through the private getDuanExtByCode table. No helper
 * changes state, so they can be called in any order once the fields are set.
 */
package com.valvavia.coffenet.base.mode;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field makes instances serialized before the change fail to deserialize.
 */
public class MatchBean implements Serializable {

	/**
	 * matchId : 1 //赛事id
	 * matchName : 林霸梯会赛 //赛事名称
	 * matchLogo : logo.png //赛事logo
	 * signNum : 500 //报名人数
	 * matchStartTime : 1489074000000 //比赛开始时间
	 * matchEndTime : 1489074000000 //比赛结束时间
	 * signStartTime : 1489074000000 //报名开始时间
	 * signEndTime : 1489074000000 //报名结束时间
	 * matchRuleDes : 比赛规则 //比赛规则
	 * duan : 2 //游戏段位
	 * duanExt : 21,23 //扩展段位  传 1 按查一个段位算
	 * registerTime : 1489833648000 //报名时间
	 * modeLimit : 2 //1：匹配，2:排位，4：大乱斗（可组合）
	 * weight : 1 // 比赛权重，1：杀敌，2：助攻，3：胜场，4：五杀
	 * matchType : 1 //赛事类型，1 免费赛，2 付费赛，3 荣誉赛
	 * prizeDes : 冠军 //奖励描述
	 * rank : 1 //名次
	 * prizeId : 123 //奖品id
	 * joinStatus : 1 //报名状态 1未参赛 2已参赛
	 * status : 1 //状态，1已报名，2已签到，3参赛,4领奖
	 * barName : GK //吧名称
	 * recordId :
	 * level：“金牌，黄金42级”//实时段位，这样说明 扩展段位=“无限制”的赛事段位上限不足黄金，显示该等级需求
	 *
	 */

	private int            matchId;
	private String         matchName;
	private String         matchLogo;
	private int            signNum;
	/**
	 * The time fields are longs, so 13-digit values such as the sample 1489074000000 fit; an int
	 * would overflow past 2147483647.
	 */
	private long           matchStartTime;
	private long           matchEndTime;
	private long           signStartTime;
	private long           signEndTime;
	private String         matchRuleDes;
	private int            duan;
	/**
	 * Kept as the raw text, e.g. "21,23"; formatDuanExt is the only code here that parses it.
	 */
	private String         duanExt;
	private long           registerTime;
	private int            modeLimit;
	private int            weight;
	private int            matchType;
	private String         prizeDes;
	private int            rank;
	private int            prizeId;
	private int            joinStatus;
	private int            status;
	private String         barName;
	private int            recordId;
	private String         level;

	public int getMatchId() {
		return matchId;
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}

	public String getMatchName() {
		return matchName;
	}

	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}

	public String getMatchLogo() {
		return matchLogo;
	}

	public void setMatchLogo(String matchLogo) {
		this.matchLogo = matchLogo;
	}

	public int getSignNum() {
		return signNum;
	}

	public void setSignNum(int signNum) {
		this.signNum = signNum;
	}

	public long getMatchStartTime() {
		return matchStartTime;
	}

	public void setMatchStartTime(long matchStartTime) {
		this.matchStartTime = matchStartTime;
	}

	public long getMatchEndTime() {
		return matchEndTime;
	}

	public void setMatchEndTime(long matchEndTime) {
		this.matchEndTime = matchEndTime;
	}

	public long getSignStartTime() {
		return signStartTime;
	}

	public void setSignStartTime(long signStartTime) {
		this.signStartTime = signStartTime;
	}

	public long getSignEndTime() {
		return signEndTime;
	}

	public void setSignEndTime(long signEndTime) {
		this.signEndTime = signEndTime;
	}

	public String getMatchRuleDes() {
		return matchRuleDes;
	}

	public void setMatchRuleDes(String matchRuleDes) {
		this.matchRuleDes = matchRuleDes;
	}

	public int getDuan() {
		return duan;
	}

	public void setDuan(int duan) {
		this.duan = duan;
	}

	public String getDuanExt() {
		return duanExt;
	}

	public void setDuanExt(String duanExt) {
		this.duanExt = duanExt;
	}

	public long getRegisterTime() {
		return registerTime;
	}

	public void setRegisterTime(long registerTime) {
		this.registerTime = registerTime;
	}

	public int getModeLimit() {
		return modeLimit;
	}

	public void setModeLimit(int modeLimit) {
		this.modeLimit = modeLimit;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getMatchType() {
		return matchType;
	}

	public void setMatchType(int matchType) {
		this.matchType = matchType;
	}

	public String getPrizeDes() {
		return prizeDes;
	}

	public void setPrizeDes(String prizeDes) {
		this.prizeDes = prizeDes;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(int prizeId) {
		this.prizeId = prizeId;
	}

	public int getJoinStatus() {
		return joinStatus;
	}

	public void setJoinStatus(int joinStatus) {
		this.joinStatus = joinStatus;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getBarName() {
		return barName;
	}

	public void setBarName(String barName) {
		this.barName = barName;
	}

	public int getRecordId() {
		return recordId;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	/**
	 * 1：匹配，2:排位，4：大乱斗（可组合）
	 *
	 * @return
	 */
	public String getModeLimitString() {
		String mode = "";
		// Only the single values 1, 2 and 4 are matched; a combined code such as 3, or the default
		// 0, falls through and the empty string from the line above is returned.
		switch (modeLimit) {
			case 1:
				mode = "匹配";
				break;
			case 2:
				mode = "排位";
				break;
			case 4:
				mode = "大乱斗";
				break;
		}
		return mode;
	}

	/**
	 * 比赛权重，1：杀敌，2：助攻，3：胜场，4：五杀
	 *
	 * @return
	 */
	public String getWeightString() {
		String mode = "";
		// Codes 1 to 4 only; any other weight, including the default 0, yields an empty string,
		// whereas MatchDetailBean and MatchRankBean know codes up to 11.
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

	/**
	 * 游戏段位名称，未知段位按无限制显示
	 *
	 * @return
	 */
	public String getDuanString() {
		// Starting from the unlimited label makes 0, negative or unlisted codes display as 无限制;
		// case 1 sets the same text explicitly.
		String duans = "无限制";
		switch (duan) {
			case 1:
				duans = "无限制";
				break;
			case 2:
				duans = "30级以上";
				break;
			case 3:
				duans = "青铜";
				break;
			case 4:
				duans = "白银";
				break;
			case 5:
				duans = "黄金";
				break;
			case 6:
				duans = "铂金";
				break;
			case 7:
				duans = "钻石";
				break;
			case 8:
				duans = "超凡大师";
				break;
			case 9:
				duans = "最强王者";
				break;

		}

		return duans;
	}

	/**
	 * Maps one extended-rank code to its label: 1 to 9 read as that tier and above, 10 and 11 are
	 * level-30 conditions, 12 to 18 are single tiers; any other code returns an empty string,
	 * which formatDuanExt then concatenates as is.
	 */
	private String getDuanExtByCode(int code) {

		String result = "";
		switch (code) {
			case 1:
				result = "无限制";
				break;
			case 2:
				result = "30级及以上";
				break;
			case 3:
				result = "青铜及以上";
				break;
			case 4:
				result = "白银及以上";
				break;
			case 5:
				result = "黄金及以上";
				break;
			case 6:
				result = "铂金及以上";
				break;
			case 7:
				result = "钻石及以上";
				break;
			case 8:
				result = "大师及以上";
				break;
			case 9:
				result = "王者及以上";
				break;
			case 10:
				result = "30级以下";
				break;
			case 11:
				result = "30级无段位";
				break;
			case 12:
				result = "青铜";
				break;
			case 13:
				result = "白银";
				break;
			case 14:
				result = "黄金";
				break;
			case 15:
				result = "铂金";
				break;
			case 16:
				result = "钻石";
				break;
			case 17:
				result = "大师";
				break;
			case 18:
				result = "王者";
				break;
		}

		return result;
	}

	/**
	 * 扩展段位的显示文字，多个段位时显示为"首段位至末段位"
	 *
	 * @return
	 */
	public String formatDuanExt() {
		// Null or empty duanExt returns the unlimited label without parsing.
		String duan = "无限制";
		if (TextUtils.isEmpty(duanExt))
			return duan;

		// 2,18
		if (duanExt.contains(",")) {
			// split drops trailing empty strings, so "3," gives one element and that label appears
			// on both sides of 至, while "," alone gives a zero-length array and falls back to 无限制;
			// "2,18" becomes "30级及以上至王者".
			String[] str = duanExt.split(",");
			if (str == null || str.length == 0)
				return duan;
			StringBuffer buf = new StringBuffer();
			// Only the first and last codes are used, so "3,5,7" gives "青铜及以上至钻石及以上". An empty or
			// non-numeric piece, as in ",5", makes Integer.valueOf throw NumberFormatException,
			// which this method does not catch.
			buf.append(getDuanExtByCode(Integer.valueOf(str[0])));
			buf.append("至");
			buf.append(getDuanExtByCode(Integer.valueOf(str[str.length - 1])));

			if (!TextUtils.isEmpty(buf.toString())) {
				duan = buf.toString();
			}

		} else {
			// A single code such as "14" gives "黄金"; an unknown number gives an empty string
			// rather than the unlimited default, and non-numeric text throws
			// NumberFormatException.
			duan = getDuanExtByCode(Integer.valueOf(duanExt));
		}

		return duan;
	}

}
