/*
 * Serializable details of one nearby player's game role and venue. rname and svrName fill the row
 * text and are also the keys for the role detail screen. rank chooses the label shown in the row,
 * and barName is shortened for display.
 */
package com.valvavia.coffenet.manito.modle;

import java.io.Serializable;
import java.util.List;

public class ManitoContent implements Serializable {

    private static final long serialVersionUID = -1892287706626823463L;
    private String barName;
    private String gid;
    private List<String> location;
    /**
     * ManitoItemView maps rank to a label from 0 to 7. Any other value shows the same label as 0.
     */
    private int rank;
    private int rankLevel;
    private String rid;
    /**
     * The role name. If it is null or empty, a row tap does not open the detail screen.
     */
    private String rname;
    private String svrId;
    /**
     * The server name, needed together with rname to open the detail screen.
     */
    private String svrName;

    public String getBarName() {
        return barName;
    }

    public String getGid() {
        return gid;
    }

    public List<String> getLocation() {
        return location;
    }

    public int getRank() {
        return rank;
    }

    public int getRankLevel() {
        return rankLevel;
    }

    public String getRid() {
        return rid;
    }

    public String getRname() {
        return rname;
    }

    public String getSvrId() {
        return svrId;
    }

    public String getSvrName() {
        return svrName;
    }

    public void setBarName(String barName) {
        this.barName = barName;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setLocation(List<String> location) {
        this.location = location;
    }

    public void setRank(int rank) {
        this.rank = rank;

    }

    public void setRankLevel(int rankLevel) {
        this.rankLevel = rankLevel;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public void setSvrId(String svrId) {
        this.svrId = svrId;
    }

    public void setSvrName(String svrName) {
        this.svrName = svrName;
    }


}
