/*
 * Serializable record of one ranking or prize row: name, server, role, mission details, and prize
 * text and time. It also has two numeric fields that are turned into display text: getDuanString
 * maps rank to a tier label and getDuanLevelString maps rankLevel to a Roman numeral, with 0 shown
 * as "-" in both. For example, rank 6 and rankLevel 0 give "超凡大师" and "-".
 */
package com.valvavia.coffenet.coffenet.bean;

import java.io.Serializable;

public class RankingsBean implements Serializable {

    private static final long serialVersionUID = -1557895617019351195L;

    private String name;
    private String svrName;
    private String roleId;
    private int missionType;
    /**
     * rank feeds getDuanString, so setting it also changes the tier label shown.
     */
    private int rank;
    private String barUid;
    /**
     * No unit is stated for this long, and no conversion is done here.
     */
    private long prizeTime;
    private int missionId;
    private int rankLevel;
    private String prizeText;
    private String svrId;
    private String missionName;




    public String getBarUid() {
        return barUid;
    }

    /**
     * Unlike BarRankBean, 0 maps to "-" here. Values 1 to 5 give Ⅰ to Ⅴ, and any other value
     * returns the empty string; for example, rankLevel 6 gives "".
     */
    public String getDuanLevelString(){
        String level = "";

        switch (rankLevel){
            case  0 :
                level = "-";
                break;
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
     * Switches on rank, the same field getRank returns; this class has no separate duan field.
     * Values 1 to 7 give tier labels, 0 gives "-", and anything else gives the empty string.
     */
    public String getDuanString(){
        String duan_tip = "";

        switch (rank){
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

    public int getMissionId() {
        return missionId;
    }

    public String getMissionName() {
        return missionName;
    }

    public int getMissionType() {
        return missionType;
    }

    public String getName() {
        return name;
    }

    public String getPrizeText() {
        return prizeText;
    }

    public long getPrizeTime() {
        return prizeTime;
    }

    public int getRank() {
        return rank;
    }

    public int getRankLevel() {
        return rankLevel;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getSvrId() {
        return svrId;
    }

    public String getSvrName() {
        return svrName;
    }

    public void setBarUid(String barUid) {
        this.barUid = barUid;
    }

    public void setMissionId(int missionId) {
        this.missionId = missionId;
    }

    public void setMissionName(String missionName) {
        this.missionName = missionName;
    }

    public void setMissionType(int missionType) {
        this.missionType = missionType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrizeText(String prizeText) {
        this.prizeText = prizeText;
    }

    public void setPrizeTime(long prizeTime) {
        this.prizeTime = prizeTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRankLevel(int rankLevel) {
        this.rankLevel = rankLevel;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setSvrId(String svrId) {
        this.svrId = svrId;
    }

    public void setSvrName(String svrName) {
        this.svrName = svrName;
    }
}
