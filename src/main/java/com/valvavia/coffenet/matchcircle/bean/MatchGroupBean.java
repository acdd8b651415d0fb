/*
 * Serializable data holder for one match group, filled from server JSON through
 * BaseResponse.parseData or parseList. MatchGroupFragment passes the whole bean to the detail
 * screen as an intent extra. Each field has a plain getter and setter with no checks.
 */
package com.valvavia.coffenet.matchcircle.bean;

import java.io.Serializable;

public class MatchGroupBean implements Serializable {

    /**
     * Compared with equals against "m_1" when a list row is tapped, so it is read as non-null
     * there; also sent to the chat as group_id.
     */
    private String id;
    /**
     * Sent to ChatActivity as the userId extra when the group's chat opens.
     */
    private String groupId;
    private String groupName;
    private String groupDes;
    private int maxusers;
    private long cdate;
    /**
     * In MatchGroupFragment a null or empty uid makes a tap open the detail screen; any other
     * value opens the group chat.
     */
    private String uid;
    private int mstatus;
    /**
     * Used as the to_userinfo_icon extra when the chat opens.
     */
    private String profile;
    private String userNum;
    private String seq;
    private long dead_date;

    public long getCdate() {
        return cdate;
    }

    public long getDead_date() {
        return dead_date;
    }

    public String getGroupDes() {
        return groupDes;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public int getMaxusers() {
        return maxusers;
    }

    public int getMstatus() {
        return mstatus;
    }

    public String getProfile() {
        return profile;
    }

    public String getSeq() {
        return seq;
    }

    public String getUid() {
        return uid;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    public void setDead_date(long dead_date) {
        this.dead_date = dead_date;
    }

    public void setGroupDes(String groupDes) {
        this.groupDes = groupDes;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxusers(int maxusers) {
        this.maxusers = maxusers;
    }

    public void setMstatus(int mstatus) {
        this.mstatus = mstatus;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
