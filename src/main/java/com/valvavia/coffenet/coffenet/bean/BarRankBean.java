/*
 * Serializable record of one ranking entry, with plain accessors plus two methods that turn
 * numeric tier fields into display text: getDuanString maps duan to a tier label and
 * getDuanLevelString maps rankLevel to a Roman numeral. The two methods read different fields and
 * are independent, so a caller builds a full label by calling both; for example, duan 3 and
 * rankLevel 2 give "黄金" and "Ⅱ".
 */
package com.valvavia.coffenet.coffenet.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and any change to
 * the members makes instances serialized earlier fail to deserialize.
 */
public class BarRankBean implements Serializable {

    private String name;
    private String gameName;
    private String gameCode;
    private int rankLevel;
    private int duan;
    private long timeUpdate;
    private String uid;
    private String svrName;
    private int rankCount;
    private int rankType;

    public int getDuan() {
        return duan;
    }

    /**
     * Reads rankLevel, not duan. Values 1 to 5 give Ⅰ to Ⅴ. There is no case for 0, so 0,
     * negatives and anything above 5 all return the empty string.
     */
    public String getDuanLevelString(){
        String level = "";

        switch (rankLevel){
            case  1 :
                level = "Ⅰ";
                break;
            case  2 :
                level = "Ⅱ";
                break;
            case  3 :
                level = "Ⅲ";
                break;
            case  4 :
                level = "Ⅳ";
                break;
            case  5 :
                level = "Ⅴ";
                break;

        }
        return  level;
    }

    /**
     * Values 1 to 7 give the tier labels and 0 gives "-". Any other value leaves the empty string,
     * so an out-of-range duan renders as blank.
     */
    public String getDuanString(){
        String duan_tip = "";

        switch (duan){
            case  1 :
                duan_tip = "黄铜";
                break;
            case  2 :
                duan_tip = "白银";
                break;
            case  3 :
                duan_tip = "黄金";
                break;
            case  4 :
                duan_tip = "铂金";
                break;
            case  5 :
                duan_tip = "钻石";
                break;
            case  6 :
                duan_tip = "超凡大师";
                break;
            case  7 :
                duan_tip = "最强王者";
                break;
            case  0 :
                duan_tip = "-";
                break;
        }
        return  duan_tip;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGameName() {
        return gameName;
    }

    public String getName() {
        return name;
    }

    public int getRankCount() {
        return rankCount;
    }

    public int getRankLevel() {
        return rankLevel;
    }

    public int getRankType() {
        return rankType;
    }

    public String getSvrName() {
        return svrName;
    }

    public long getTimeUpdate() {
        return timeUpdate;
    }

    public String getUid() {
        return uid;
    }

    public void setDuan(int duan) {
        this.duan = duan;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRankCount(int rankCnt) {
        this.rankCount = rankCnt;
    }

    public void setRankLevel(int rankLevel) {
        this.rankLevel = rankLevel;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setSvrName(String svrName) {
        this.svrName = svrName;
    }

    public void setTimeUpdate(long timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
