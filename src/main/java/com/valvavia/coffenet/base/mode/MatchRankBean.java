/*
 * Holds one row of a match leaderboard as a serializable bean: the player, their bar, game stats,
 * rank, and the value of the stat the ranking is weighted by. getWeightString turns the weight
 * code into a label, covering codes 1 to 11 and defaulting to 杀敌 for anything else. Rows are
 * grouped into lists by MatchRankListBean.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

/**
 * Without a serialVersionUID, any edit to the field list changes the computed default and makes
 * earlier serialized rows unreadable.
 */
public class MatchRankBean implements Serializable {

    /**
     * barAddress : //吧地址， 拼接使用，获取格式（省市区街道）
     * uid : //用户Id
     * assitNum : 0   //助攻数
     * name : //用户昵称
     * matchId : 10000001  //赛事Id
     * barUid : 0   //用户吧Id
     * gameId : 1   //游戏Id
     * prizeDesc : 幸运福利
     * killNum : 0   //杀敌数
     * svrId : 0    //游戏段位
     * weight : 3   //排行权重 1：杀敌 2：助攻 3：胜场 4：五杀
     * weightValue : 0   //排行权重的值
     * upDownNum : 0  //升降个数 升为负 降为正数
     * svrName : 1级    //游戏不同段位
     * winNum : 0    //胜场数
     * barName : GK    //用户吧名称
     * rank : 1    //竞赛排名
     * rampage : 0   //狂杀
     */

    private String barAddress;
    private int assitNum;
    private String name;
    private int matchId;
    private int barUid;
    private int gameId;
    private String prizeDesc;
    private int killNum;
    private int svrId;
    private int weight;
    /**
     * Read together with weight: getWeightString supplies the label and this field the number
     * beside it, e.g. weight 2 labels the value as 助攻.
     */
    private int weightValue;
    private int upDownNum;
    private String svrName;
    private int winNum;
    private String barName;
    private int rank;
    private int rampage;
    /**
     * uid is an int in this bean while MatchCommentBean keeps its uid as a String, so matching
     * users across the two needs a conversion.
     */
    private int uid;

    public String getBarAddress() {
        return barAddress;
    }

    public void setBarAddress(String barAddress) {
        this.barAddress = barAddress;
    }

    public int getAssitNum() {
        return assitNum;
    }

    public void setAssitNum(int assitNum) {
        this.assitNum = assitNum;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getBarUid() {
        return barUid;
    }

    public void setBarUid(int barUid) {
        this.barUid = barUid;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getPrizeDesc() {
        return prizeDesc;
    }

    public void setPrizeDesc(String prizeDesc) {
        this.prizeDesc = prizeDesc;
    }

    public int getKillNum() {
        return killNum;
    }

    public void setKillNum(int killNum) {
        this.killNum = killNum;
    }

    public int getSvrId() {
        return svrId;
    }

    public void setSvrId(int svrId) {
        this.svrId = svrId;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(int weightValue) {
        this.weightValue = weightValue;
    }

    public int getUpDownNum() {
        return upDownNum;
    }

    public void setUpDownNum(int upDownNum) {
        this.upDownNum = upDownNum;
    }

    public String getSvrName() {
        return svrName;
    }

    public void setSvrName(String svrName) {
        this.svrName = svrName;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winnum) {
        this.winNum = winnum;
    }

    public String getBarName() {
        return barName;
    }

    public void setBarName(String barName) {
        this.barName = barName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRampage() {
        return rampage;
    }

    public void setRampage(int rampage) {
        this.rampage = rampage;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getWeightString() {
        // Defaults to 杀敌, so 0, negatives and codes above 11 all display as kill-based; case 1
        // repeats that default explicitly.
        String mode = "杀敌";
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
            // Codes 5 to 11 extend the four listed in the field comment above; without these cases
            // such weights would show the 杀敌 default.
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
