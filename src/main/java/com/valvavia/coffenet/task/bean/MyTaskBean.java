/*
 * Serializable task row shown by MyTaskFragment's list. The fragment reads only a few fields when
 * a row is tapped. ustatus picks between opening the task's screen and claiming its reward. taskId
 * picks which screen to open, id is sent when claiming, and scoreCount is the amount shown after a
 * successful claim. A row with an empty taskKey is ignored on tap.
 */
package com.valvavia.coffenet.task.bean;

import java.io.Serializable;

public class MyTaskBean implements Serializable {

	private static final long serialVersionUID = -5892611041852814761L;
	
	private int channel;
	private String createTime;
	private int getCountLimit;
	/**
	 * Sent to the claim request by MyTaskFragment.claimTaskReward; this is the field used there,
	 * not taskId.
	 */
	private int id;
	private String picUrl;
	private int ruleId;
	/**
	 * Reward amount shown in the reward dialog once TaskClaimCallback gets status 200.
	 */
	private int scoreCount;
	private int sort;
	private String taskDesc;
	/**
	 * Matched against MyTaskFragment's constants 2 to 6 to choose a screen; any other value opens
	 * nothing.
	 */
	private int taskId;
	/**
	 * Only checked for emptiness; a null or empty key makes onTaskClick return without doing
	 * anything.
	 */
	private String taskKey;
	private String taskName;
	private int taskRemark;
	private int taskStatus;
	private int taskType;
	private long updateTime;
	/**
	 * Zero or below means the task is not yet claimable and the tap opens its screen; for example
	 * 1 sends a claim request instead.
	 */
	private int ustatus;
	public int getChannel() {
		return channel;
	}
	public String getCreateTime() {
		return createTime;
	}
	public int getGetCountLimit() {
		return getCountLimit;
	}
	public int getId() {
		return id;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public int getRuleId() {
		return ruleId;
	}
	public int getScoreCount() {
		return scoreCount;
	}
	public int getSort() {
		return sort;
	}
	public String getTaskDesc() {
		return taskDesc;
	}
	public int getTaskId() {
		return taskId;
	}
	public String getTaskKey() {
		return taskKey;
	}
	public String getTaskName() {
		return taskName;
	}
	public int getTaskRemark() {
		return taskRemark;
	}
	public int getTaskStatus() {
		return taskStatus;
	}
	public int getTaskType() {
		return taskType;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public int getUstatus() {
		return ustatus;
	}
	public void setChannel(int channel) {
		this.channel = channel;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setGetCountLimit(int getCountLimit) {
		this.getCountLimit = getCountLimit;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	public void setRuleId(int ruleId) {
		this.ruleId = ruleId;
	}
	public void setScoreCount(int scoreCount) {
		this.scoreCount = scoreCount;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public void setTaskDesc(String taskDesc) {
		this.taskDesc = taskDesc;
	}
	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
	public void setTaskKey(String taskKey) {
		this.taskKey = taskKey;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public void setTaskRemark(int taskRemark) {
		this.taskRemark = taskRemark;
	}
	public void setTaskStatus(int taskStatus) {
		this.taskStatus = taskStatus;
	}
	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public void setUstatus(int ustatus) {
		this.ustatus = ustatus;
	}
	
	
	
}
