/*
 * Serializable match detail: match metadata, the winning and losing players as BattleDetail lists,
 * and six team totals for kills, assists and deaths on each side. The totals are stored as
 * received, not computed from the lists, so they can differ from the sum of the per-player values.
 * BattleDetailActivity reads the match start date and minutes, iterates both lists, and passes the
 * totals to its kill, death and assist views.
 */
package com.valvavia.coffenet.gamedata;

import com.valvavia.coffenet.base.mode.LolMatchBean;

import java.io.Serializable;
import java.util.List;

public class BattleDetailList implements Serializable {
    private static final long serialVersionUID = 7382779083582142318L;

    /**
     * Supplies the start date and minutes shown in the detail header.
     */
    private LolMatchBean match;
    private List<BattleDetail> win;
    private List<BattleDetail> lose;
    /**
     * The suffix pairs each total with a side: the Win totals go with getWin() and the Fail totals
     * with getLose().
     */
    private int allKillsWin;
    private int allAssWin;
    private int allDethsWin;
    private int allKillsFail;
    private int allAssFail;
    private int allDethsFail;

    public int getAllAssFail() {
        return allAssFail;
    }

    public int getAllAssWin() {
        return allAssWin;
    }

    public int getAllDethsFail() {
        return allDethsFail;
    }

    public int getAllDethsWin() {
        return allDethsWin;
    }

    public int getAllKillsFail() {
        return allKillsFail;
    }

    public int getAllKillsWin() {
        return allKillsWin;
    }

    public List<BattleDetail> getLose() {
        return lose;
    }

    public LolMatchBean getMatch() {
        return match;
    }

    public List<BattleDetail> getWin() {
        return win;
    }

    public void setAllAssFail(int allAssFail) {
        this.allAssFail = allAssFail;
    }

    public void setAllAssWin(int allAssWin) {
        this.allAssWin = allAssWin;
    }

    public void setAllDethsFail(int allDethsFail) {
        this.allDethsFail = allDethsFail;
    }

    public void setAllDethsWin(int allDethsWin) {
        this.allDethsWin = allDethsWin;
    }

    public void setAllKillsFail(int allKillsFail) {
        this.allKillsFail = allKillsFail;
    }

    public void setAllKillsWin(int allKillsWin) {
        this.allKillsWin = allKillsWin;
    }

    public void setLose(List<BattleDetail> lose) {
        this.lose = lose;
    }

    public void setMatch(LolMatchBean match) {
        this.match = match;
    }

    public void setWin(List<BattleDetail> win) {
        this.win = win;
    }
}
