/*
 * Serializable record of one player's line in a match detail: champion ids, kills, deaths,
 * assists, gold, flags stored as ints, an items string, and start and end dates kept as strings.
 * BattleDetailList carries these records in its win and lose lists. BattleDetailActivity hands
 * each one to its own BattleItemView.
 */
package com.valvavia.coffenet.gamedata;

import java.io.Serializable;

public class BattleDetail implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized instances be read back while the fields stay
     * compatible. Changing it makes earlier serialized objects unreadable.
     */
    private static final long serialVersionUID = 632731111857852363L;

    private int assists;
    /**
     * battleId is a long, while id and gameId are strings.
     */
    private long battleId;
    private String champEng;
    private String champId;
    private int deaths;
    private String endDate;
    private String gameId;
    private int gold;
    private String id;
    private int isMvp;
    private int isWin;
    /**
     * Items arrive as a single string, so any splitting into separate items happens outside this
     * class.
     */
    private String items;
    private int killed;
    /**
     * The player name is kept as given, with no trimming or defaulting.
     */
    private String pname;
    private String startDate;

    public int getAssists() {
        return assists;
    }

    public long getBattleId() {
        return battleId;
    }

    public String getChampEng() {
        return champEng;
    }

    public String getChampId() {
        return champId;
    }

    public int getDeaths() {
        return deaths;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGameId() {
        return gameId;
    }

    public int getGold() {
        return gold;
    }

    public String getId() {
        return id;
    }

    public int getIsMvp() {
        return isMvp;
    }

    public int getIsWin() {
        return isWin;
    }

    public String getItems() {
        return items;
    }

    public int getKilled() {
        return killed;
    }

    public String getPname() {
        return pname;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public void setBattleId(long battleId) {
        this.battleId = battleId;
    }

    public void setChampEng(String champEng) {
        this.champEng = champEng;
    }

    public void setChampId(String champId) {
        this.champId = champId;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsMvp(int isMvp) {
        this.isMvp = isMvp;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setKilled(int killed) {
        this.killed = killed;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
