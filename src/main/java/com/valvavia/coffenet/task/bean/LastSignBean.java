/*
 * Serializable record of a user's latest sign-in, which SignedOnEveryDayFragment reads to choose
 * which days to mark and whether signing is still allowed today.
 */
package com.valvavia.coffenet.task.bean;

import java.io.Serializable;

public class LastSignBean implements Serializable {

    /**
     * Streak length; the fragment uses it to mark that many of its seven day slots and to pick the
     * reward tier.
     */
    private int continueNum;
    private long createTime;
    private String passport;
    /**
     * Compared with start-of-day values derived from the fragment's current time, so it must use
     * the same time unit.
     */
    private long signDate;
    private int signId;
    private String uid;

    public int getContinueNum() {
        return continueNum;
    }

    public void setContinueNum(int continueNum) {
        this.continueNum = continueNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public long getSignDate() {
        return signDate;
    }

    public void setSignDate(long signDate) {
        this.signDate = signDate;
    }

    public int getSignId() {
        return signId;
    }

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
