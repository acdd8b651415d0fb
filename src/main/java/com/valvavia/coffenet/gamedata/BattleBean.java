/*
 * Serializable summary of one match: kill, death and assist counts, champion ids and names, dates
 * and duration as longs, flags stored as ints, and player and game ids. BattleListActivity takes
 * it from its adapter on a row tap and passes it as the "BattleBean" Intent extra.
 * BattleDetailActivity then uses gameId to request the match detail and typeDes as the mode label.
 * Fields are set only through plain setters, with no validation.
 */
package com.valvavia.coffenet.gamedata;

import java.io.Serializable;

public class BattleBean implements Serializable {

    private int assists;
    /**
     * battleDate and endDate are longs here, while BattleDetail keeps its dates as strings.
     */
    private long battleDate;
    private String champEng;
    private String champId;
    private String championName;
    private int deaths;
    private long endDate;
    /**
     * This is the value BattleDetailActivity passes to lolGameDetail when loading the detail
     * screen.
     */
    private String gameId;
    private long gameMins;
    /**
     * isFetched, isMvp and isWin are plain ints, not booleans. No code shown here compares them,
     * so any value the setters receive is kept as is.
     */
    private int isFetched;
    private int isMvp;
    private int isWin;
    private String isp;
    private int killed;
    private long playerId;
    /**
     * Shown as the game mode text on the detail screen, in place of any mode field from the detail
     * response.
     */
    private String typeDes;
    private String uid;

    public int getAssists() {
        return assists;
    }

    public long getBattleDate() {
        return battleDate;
    }

    public String getChampEng() {
        return champEng;
    }

    public String getChampId() {
        return champId;
    }

    public String getChampionName() {
        return championName;
    }

    public int getDeaths() {
        return deaths;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getGameId() {
        return gameId;
    }

    public long getGameMins() {
        return gameMins;
    }

    public int getIsFetched() {
        return isFetched;
    }

    public int getIsMvp() {
        return isMvp;
    }

    public int getIsWin() {
        return isWin;
    }

    public String getIsp() {
        return isp;
    }

    public int getKilled() {
        return killed;
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getUid() {
        return uid;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public void setBattleDate(long battleDate) {
        this.battleDate = battleDate;
    }

    public void setChampEng(String champEng) {
        this.champEng = champEng;
    }

    public void setChampId(String champId) {
        this.champId = champId;
    }

    public void setChampionName(String championName) {
        this.championName = championName;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameMins(long gameMins) {
        this.gameMins = gameMins;
    }

    public void setIsFetched(int isFetched) {
        this.isFetched = isFetched;
    }

    public void setIsMvp(int isMvp) {
        this.isMvp = isMvp;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setKilled(int killed) {
        this.killed = killed;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
