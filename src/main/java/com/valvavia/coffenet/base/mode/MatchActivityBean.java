/*
 * Serializable activity record whose getters turn int codes into display text. getDuanString()
 * maps the rank code, or a packed pair of ranks, to text and then passes it through
 * getLevelString. getLevelString can replace a no-restriction result with a minimum-level text.
 * getGameModeString, getMissionTypeString and getStatusString look up fixed labels. getRuleDesc
 * builds one rule sentence from the mission type label, targetCount and the formatted daily
 * window.
 */
package com.valvavia.coffenet.base.mode;

import com.valvavia.coffenet.base.help.CommonUtils;

import java.io.Serializable;

public class MatchActivityBean implements Serializable{

	private static final long serialVersionUID = 7853097874070854961L;

	private String barName;

	private String barUid;

	private int duan;
	
	private long endDate;
	
	/**
	 * Formatted by CommonUtils.formatDuration in getRuleDesc as the end of the daily window; the
	 * long endDate is a separate value.
	 */
	private int endTime;

	private int finishCount;

	private int gameMode;

	private String gid;

	private int mid;

	private String missionName;
	
	private int missionState;
	
	private int missionType;
	
	private int prize;
	
	private String prizeName;
	
	private long startDate;

	private int startTime;
	
	private int targetCount;

	private int totalCount;

	/**
	 * Read by getLevelString; values 0 and 1 keep the plain no-restriction text.
	 */
	private int userLevel;
	
	public String getBarName() {
		return barName;
	}

	public String getBarUid() {
		return barUid;
	}

	public int getDuan() {
		return duan;
	}

	/**
	 * Rank restriction text, always passed through getLevelString. Values 0 to 7 name one rank,
	 * with 0 meaning no restriction. Other values are read through CommonUtils.
	 */
	public String getDuanString()
	{
		String result = "无限制";
		switch (duan) {
		case 0:
			result = "无限制";
			break;
		case 1:
			result = "黄铜";
			break;
		case 2:
			result = "白银";
			break;
		case 3:
			result = "黄金";
			break;
		case 4:
			result = "铂金";
			break;
		case 5:
			result = "钻石";
			break;
		case 6:
			result = "超凡大师";
			break;
		case 7:
			result = "最强王者";
			break;
		default:
			{
				// duan holds a range of two ranks
				int min = CommonUtils.lowWord(duan);
				int max = CommonUtils.highWord(duan);
				// Both halves must be below 10; otherwise result keeps the initial no-restriction
				// text. Halves of 8 or 9 also map to no restriction in getDuanString(int).
				if (min < 10 && max < 10) {
					if (min == max) {
						result = getDuanString(max);
					}
					else
					{
						// The higher rank comes first: min 2 and max 4 give the rank-4 text, then
						// 到, then the rank-2 text.
						result = new StringBuilder(getDuanString(max)).append("到").append(getDuanString(min)).toString();
					}
					// If either end maps to no restriction, e.g. min 0 and max 3, the whole range
					// collapses to the plain no-restriction text.
					if (result.contains("无限制")) {
						result = "无限制";
					}
				}
			}
			break;
		}
		return getLevelString(result);
	}
	
	/**
	 * Unlike getDuanString(), this overload does no range handling; 0, negatives and anything
	 * above 7 all give the no-restriction text.
	 */
	public String getDuanString(int duan) {
		String result = "无限制";
		switch (duan) {
		case 1:
			result = "黄铜";
			break;
		case 2:
			result = "白银";
			break;
		case 3:
			result = "黄金";
			break;
		case 4:
			result = "铂金";
			break;
		case 5:
			result = "钻石";
			break;
		case 6:
			result = "超凡大师";
			break;
		case 7:
			result = "最强王者";
			break;
		default:
			break;
		}
		return result;
	}
	
	public long getEndDate() {
		return endDate;
	}
	
	public int getEndTime() {
		return endTime;
	}

	public int getFinishCount() {
		return finishCount;
	}

	public int getGameMode() {
		return gameMode;
	}

	/**
	 * Cases 3, 5, 6 and 7 join the labels of 1, 2 and 4 as if gameMode were a bit set, e.g. 6 = 2
	 * + 4. Zero and values above 7 give an empty string.
	 */
	public String getGameModeString() {
		String result = "";
		switch (gameMode) {
		case 1:
			result = "匹配赛";
			break;
		case 2:
			result = "排位赛";
			break;
		case 3:
			result = "匹配、排位";
			break;
		case 4:
			result = "大乱斗";
			break;
		case 5:
			result = "匹配、大乱斗";
			break;
		case 6:
			result = "排位、大乱斗";
			break;
		case 7:
			result = "匹配、排位、大乱斗";
			break;
		default:
			break;
		}
		return result;
	}

	public String getGid() {
		return gid;
	}
	
	/**
	 * Only a text containing the no-restriction label changes. With userLevel 0 or 1 it becomes
	 * exactly that label. With any other userLevel, negatives included, it becomes the number plus
	 * 级及以上, e.g. 30 gives 30级及以上.
	 */
	public String getLevelString(String level) {
		switch (userLevel) {
		// Case 0 has no statements and falls through to case 1.
		case 0:
			
		case 1:
			if (level.contains("无限制")) {
				level = "无限制";
			}
			break;
		default:
			if (level.contains("无限制")) {
				level = new StringBuilder().append(userLevel).append("级及以上").toString();
			}
			break;
		}
		return level; 
	}

	public int getMid() {
		return mid;
	}

	public String getMissionName() {
		return missionName;
	}
	
	public int getMissionState() {
		return missionState;
	}
	
	public int getMissionType() {
		return missionType;
	}
	
	/**
	 * Codes 100 to 105 name ranking boards, while 1 to 10, 21 and 22 name per-game targets.
	 * getRuleDesc puts these labels into its sentences.
	 */
	public String getMissionTypeString() {
		String result = "";
		switch (missionType) {
		case 100:
			result = "周胜场榜";
			break;
		case 101:
			result = "月胜场榜";
			break;
		case 102:
			result = "周杀人榜";
			break;
		case 103:
			result = "月杀人榜";
			break;
		case 104:
			result = "日杀人榜";
			break;
		case 105:
			result = "日胜场榜";
			break;
		case 1:
			result = "胜场";
			break;
		case 2:
			result = "击杀";
			break;
		case 3:
			result = "助攻";
			break;
		case 4:
			result = "连胜";
			break;
		case 5:
			result = "五杀";
			break;
		case 6:
			result = "四杀";
			break;
		case 7:
			result = "三杀";
			break;
		case 8:
			result = "超神";
			break;
		case 9:
			result = "连败鼓励";
			break;
		case 10:
			result = "段位提升";
			break;
		case 21:
			result = "单局击杀";
			break;
		case 22:
			result = "单局助攻";
			break;
		default:
			break;
		}
		return result;
	}
	
	public int getPrize() {
		return prize;
	}
	
	public String getPrizeName() {
		return prizeName;
	}
	
	public String getRuleDesc() {
		String result = "";
		// Both times are formatted before the switch, including for ranking types that do not show
		// them.
		String startTimeD = CommonUtils.formatDuration(startTime);
		String endTimeD = CommonUtils.formatDuration(endTime);
		switch (missionType) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
			// Example: targetCount 3 and type 2 give a daily-window sentence ending in 3次 followed
			// by the type-2 label.
			result = "当日"+startTimeD+"至"+endTimeD+"内完成"+targetCount+"次"+getMissionTypeString();
			break;
		case 21:
			result = "当日"+startTimeD+"至"+endTimeD+"内一局完成"+targetCount+"次击杀";
			break;
		case 22:
			result = "当日"+startTimeD+"至"+endTimeD+"内一局完成"+targetCount+"次助攻";
			break;
		case 100:
		case 101:
		case 102:
		case 103:
		case 104:
		case 105:
			// Ranking types build a top-N sentence from targetCount alone and leave out the time
			// window.
			result = getMissionTypeString()+"前"+targetCount+"名送奖励";
		default:
			break;
		}
		return result;
	}
	
	public long getStartDate() {
		return startDate;
	}
	
	public int getStartTime() {
		return startTime;
	}
	
	
	public String getStatusString()
	{
		String result = "";
		// Values 0, 1 and 2 map to running, ended and not started; any other value gives an empty
		// string.
		switch (missionState) {
		case 0:
			result = "进行中";
			break;
		case 1:
			result = "已结束";
			break;
		case 2:
			result = "未开始";
			break;
		default:
			break;
		}
		return result;
	}
	
	public int getTargetCount() {
		return targetCount;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public int getUserLevel() {
		return userLevel;
	}

	public void setBarName(String barName) {
		this.barName = barName;
	}

	public void setBarUid(String barUid) {
		this.barUid = barUid;
	}
	public void setDuan(int duan) {
		this.duan = duan;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public void setFinishCount(int finishCount) {
		this.finishCount = finishCount;
	}

	public void setGameMode(int gameMode) {
		this.gameMode = gameMode;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public void setMissionName(String missionName) {
		this.missionName = missionName;
	}

	public void setMissionState(int missionState) {
		this.missionState = missionState;
	}

	public void setMissionType(int missionType) {
		this.missionType = missionType;
	}

	public void setPrize(int prize) {
		this.prize = prize;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public void setStartDate(long startDate) {
		this.startDate = startDate;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	public void setTargetCount(int targetCount) {
		this.targetCount = targetCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setUserLevel(int userLevel) {
		this.userLevel = userLevel;
	}
}
