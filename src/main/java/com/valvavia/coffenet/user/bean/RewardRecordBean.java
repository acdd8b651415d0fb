/*
 * Holds one prize record: the match (id and name), the bar (uid, name, address), a name, a rank, a
 * prize description and a modification time. Being Serializable, it can be passed whole, for
 * example as an Intent extra.
 */
package com.valvavia.coffenet.user.bean;

import java.io.Serializable;

public class RewardRecordBean
implements Serializable {
    private String address;
    private String barName;
    /**
     * barUid and matchId are set independently of barName and matchName, so nothing here keeps
     * each id and its name in step.
     */
    private int barUid;
    private int matchId;
    private String matchName;
    /**
     * modifyTime is a long that stays 0 until set; its unit is not fixed by this class.
     */
    private long modifyTime;
    private String name;
    private String prizeDes;
    /**
     * rank has no range check, so an unset rank reads as 0 and cannot be told from an explicit 0.
     */
    private int rank;

    public String getAddress() {
        return this.address;
    }

    public String getBarName() {
        return this.barName;
    }

    public int getBarUid() {
        return this.barUid;
    }

    public int getMatchId() {
        return this.matchId;
    }

    public String getMatchName() {
        return this.matchName;
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public String getName() {
        return this.name;
    }

    public String getPrizeDes() {
        return this.prizeDes;
    }

    public int getRank() {
        return this.rank;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBarName(String barName) {
        this.barName = barName;
    }

    public void setBarUid(int barUid) {
        this.barUid = barUid;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrizeDes(String prizeDes) {
        this.prizeDes = prizeDes;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
