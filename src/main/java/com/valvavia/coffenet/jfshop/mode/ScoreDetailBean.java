/*
 * Holds one points-detail entry as a mutable serializable bean. It holds ids, keys and type codes,
 * the points amount, order and serial numbers, a remark, and creation and update times. Every
 * method is a plain accessor with no validation. The JVM computes its serialization identity from
 * the class structure, so changing the field set alters it.
 */
package com.valvavia.coffenet.jfshop.mode;

import java.io.Serializable;

/**
 * 积分明细
 */
public class ScoreDetailBean implements Serializable {

    private String appId;
    private int barUid;
    private String busyKey;
    private int busyType;
    /**
     * Both timestamps are longs, so unset values read 0, and this class does not fix their unit.
     */
    private long createTime;
    private int gid;
    private int id;
    /**
     * Stored as a signed int with no range check, so the sign is whatever the source supplies.
     */
    private int integral;
    private String orderNumber;
    private String passport;
    private String remark;
    private String serialNumber;
    private String taskKey;
    private int type;
    /**
     * uid is an int here, matching ExchangeRecordBean but not Addr, whose uid is a String.
     */
    private int uid;
    private long updateTime;
    
    
	public String getAppId() {
		return appId;
	}
	public int getBarUid() {
		return barUid;
	}
	public String getBusyKey() {
		return busyKey;
	}
	public int getBusyType() {
		return busyType;
	}
	public long getCreateTime() {
		return createTime;
	}
	public int getGid() {
		return gid;
	}
	public int getId() {
		return id;
	}
	public int getIntegral() {
		return integral;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public String getPassport() {
		return passport;
	}
	public String getRemark() {
		return remark;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	public String getTaskKey() {
		return taskKey;
	}
	public int getType() {
		return type;
	}
	public int getUid() {
		return uid;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setBarUid(int barUid) {
		this.barUid = barUid;
	}
	public void setBusyKey(String busyKey) {
		this.busyKey = busyKey;
	}
	public void setBusyType(int busyType) {
		this.busyType = busyType;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setGid(int gid) {
		this.gid = gid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public void setPassport(String passport) {
		this.passport = passport;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	public void setTaskKey(String taskKey) {
		this.taskKey = taskKey;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}  

}
