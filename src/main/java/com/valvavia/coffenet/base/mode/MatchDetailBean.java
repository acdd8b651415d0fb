/*
 * Holds the detail view of one match as a serializable bean, including its prize list as
 * MatchPrizeBean objects, and adds two label helpers. getModeLimitString reads modeLimit as a
 * combined mode code from 1 to 7 and appends 模式下 to any match, while getWeightString maps weight
 * codes 1 to 11. Both return an empty string for unlisted codes and leave the fields untouched.
 */
package com.valvavia.coffenet.base.mode;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so field changes alter the computed default and break reading
 * earlier serialized instances; the nested MatchPrizeBean list is serialized along with this
 * object.
 */
public class MatchDetailBean implements Serializable {

	/**
	 * int matchId; //赛事id
	 * String matchName; //赛事名称
	 * String matchLogo; //赛事Logo
	 * String matchRuleDes; //比赛规则
	 * int signNum; //报名人数
	 * String totalPrize; //总奖池数
	 * int barUid; //赛事所属吧
	 * long matchStartTime; //比赛开始时间 unix时间戳 毫秒
	 * long matchEndTime; //比赛结束时间 unix时间戳 毫秒
	 * long signStartTime; //比赛报名开始时间 unix时间戳 毫秒
	 * long signEndTime; //比赛报名结束时间 unix时间戳 毫秒
	 * int conditionLimit; //比赛条件  0:无条件  1:需加入吧
	 * int modeLimit; // 包含几种模式 1：匹配,2:排位,4:大乱斗
	 * modeLimitString：1：匹配，2：排位，3：匹配或排位，4：大乱斗，5：匹配或大乱斗，6：排位或大乱斗，7：匹配或排位或大乱斗
	 * int matchType; //1:免费 2：收费 3：荣誉
	 * List<MatchPrizeBean> prizes; //奖励信息
	 * int weight; //1:杀敌 2：助攻 3：胜场 4：五杀
	 * weightString：1:杀敌 2：助攻 3：胜场 4：五杀 5：推塔数 6：补兵数 7：输出量 8：治疗量 9：金钱数 10：最高十场KDA累计值 11：最高十场KDA平均值
	 * int joinStatus; //报名状态  0:未报名  1：已报名已签到  2：已报名未签到
	 * boolean isFollow;//是否已关注吧
	 */

	private int                  matchId;
	private String               matchName;
	private String               matchLogo;
	private String               matchRuleDes;
	private int                  signNum;
	/**
	 * totalPrize is a String, not a number, so any arithmetic on it needs parsing first.
	 */
	private String               totalPrize;
	private int                  barUid;
	private long                 matchStartTime;
	private long                 matchEndTime;
	private long                 signStartTime;
	private long                 signEndTime;
	private int                  conditionLimit;
	private int                  modeLimit;
	private int                  matchType;
	/**
	 * Null until set, since no default list is created; callers iterating prizes should check for
	 * null.
	 */
	private List<MatchPrizeBean> prizes;
	private int                  weight;
	private int                  joinStatus;
	/**
	 * The accessors are isFollow() and setFollow(boolean), so JavaBeans introspection sees a
	 * boolean property named follow rather than isFollow.
	 */
	private boolean              isFollow;

	public int getBarUid() {
		return barUid;
	}

	public void setBarUid(int barUid) {
		this.barUid = barUid;
	}

	public int getConditionLimit() {
		return conditionLimit;
	}

	public void setConditionLimit(int conditionLimit) {
		this.conditionLimit = conditionLimit;
	}

	public int getJoinStatus() {
		return joinStatus;
	}

	public void setJoinStatus(int joinStatus) {
		this.joinStatus = joinStatus;
	}

	public long getMatchEndTime() {
		return matchEndTime;
	}

	public void setMatchEndTime(long matchEndTime) {
		this.matchEndTime = matchEndTime;
	}

	public int getMatchId() {
		return matchId;
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}

	public String getMatchLogo() {
		return matchLogo;
	}

	public void setMatchLogo(String matchLogo) {
		this.matchLogo = matchLogo;
	}

	public String getMatchName() {
		return matchName;
	}

	public void setMatchName(String matchName) {
		this.matchName = matchName;
	}

	public String getMatchRuleDes() {
		return matchRuleDes;
	}

	public void setMatchRuleDes(String matchRuleDes) {
		this.matchRuleDes = matchRuleDes;
	}

	public long getMatchStartTime() {
		return matchStartTime;
	}

	public void setMatchStartTime(long matchStartTime) {
		this.matchStartTime = matchStartTime;
	}

	public int getMatchType() {
		return matchType;
	}

	public void setMatchType(int matchType) {
		this.matchType = matchType;
	}

	public int getModeLimit() {
		return modeLimit;
	}

	public void setModeLimit(int modeLimit) {
		this.modeLimit = modeLimit;
	}

	public List<MatchPrizeBean> getPrizes() {
		return prizes;
	}

	public void setPrizes(List<MatchPrizeBean> prizes) {
		this.prizes = prizes;
	}

	public long getSignEndTime() {
		return signEndTime;
	}

	public void setSignEndTime(long signEndTime) {
		this.signEndTime = signEndTime;
	}

	public int getSignNum() {
		return signNum;
	}

	public void setSignNum(int signNum) {
		this.signNum = signNum;
	}

	public long getSignStartTime() {
		return signStartTime;
	}

	public void setSignStartTime(long signStartTime) {
		this.signStartTime = signStartTime;
	}

	public String getTotalPrize() {
		return totalPrize;
	}

	public void setTotalPrize(String totalPrize) {
		this.totalPrize = totalPrize;
	}

	public boolean isFollow() {
		return isFollow;
	}

	public void setFollow(boolean isFollow) {
		this.isFollow = isFollow;
	}

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * 包含几种模式 1：匹配,2:排位,4:大乱斗
	 * 1：匹配，2：排位，3：匹配或排位，4：大乱斗，5：匹配或大乱斗，6：排位或大乱斗，7：匹配或排位或大乱斗
	 *
	 * @return
	 */
	public String getModeLimitString() {
		String mode = "";
		// Codes combine 1 = 匹配, 2 = 排位 and 4 = 大乱斗 by sum, so 6 (2 + 4) becomes 排位或大乱斗; 0,
		// negatives and values above 7 match no case.
		switch (modeLimit) {
			case 1:
				mode = "匹配";
				break;
			case 2:
				mode = "排位";
				break;
			case 3:
				mode = "匹配或排位";
				break;
			case 4:
				mode = "大乱斗";
				break;
			case 5:
				mode = "匹配或大乱斗";
				break;
			case 6:
				mode = "排位或大乱斗";
				break;
			case 7:
				mode = "匹配或排位或大乱斗";
				break;

		}
		// The suffix is added only to a real label, so an unknown code returns "" rather than a
		// bare 模式下; e.g. 3 gives 匹配或排位模式下.
		if (!TextUtils.isEmpty(mode)) {
			mode = mode + "模式下";
		}

		return mode;
	}

    /**
     * 1：杀敌 2：助攻 3：胜场 4：五杀 5：推塔数 6：补兵数 7：输出量 8：治疗量 9：金钱数
     * 10：最高十场KDA累计值 11：最高十场KDA平均值
     * @return
     */
	public String getWeightString() {

        String mode = "";
        // Eleven codes are mapped; anything else, including the default 0, leaves the empty
        // string, whereas MatchRankBean falls back to 杀敌 for the same input.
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
            case 5:
                mode = "推塔数";
                break;
            case 6:
                mode = "补兵数";
                break;
            case 7:
                mode = "输出量";
                break;
            case 8:
                mode = "治疗量";
                break;
            case 9:
                mode = "金钱数";
                break;
            case 10:
                mode = "最高十场KDA累计值";
                break;
            case 11:
                mode = "最高十场KDA平均值";
                break;

        }
        return mode;
	}

}
