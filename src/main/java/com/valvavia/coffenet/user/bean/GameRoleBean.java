/*
 * Holds one game role's details: game and server names and codes, role name, level, duan, image id
 * and verification state. Being Serializable, it can be stored or passed as a whole object.
 */
package com.valvavia.coffenet.user.bean;

import java.io.Serializable;

public class GameRoleBean
implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized copies readable as long as field changes
     * stay compatible.
     */
    private static final long serialVersionUID = -7462616062727468250L;
    /**
     * Numeric fields default to 0 and strings to null until set, so an unset duan or level reads
     * as 0.
     */
    private int duan;
    private String gameName;
    private String game_code;
    /**
     * imageId can be read but not written through this class.
     */
    private String imageId;
    private int level;
    private String name;
    private int sid;
    private String svrName;
    /** Verification state of the role; -1 means not verified. */
    private int ustatus;

    public int getDuan() {
        return this.duan;
    }

    public String getGameName() {
        return this.gameName;
    }

    public String getGame_code() {
        return this.game_code;
    }

    public String getImageId() {
        return this.imageId;
    }

    public int getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    public int getSid() {
        return this.sid;
    }

    public String getSvrName() {
        return this.svrName;
    }

    public int getUstatus() {
        return this.ustatus;
    }

    public void setDuan(int duan) {
        this.duan = duan;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGame_code(String game_code) {
        this.game_code = game_code;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSvrName(String svrName) {
        this.svrName = svrName;
    }

    public void setUstatus(int ustatus) {
        this.ustatus = ustatus;
    }
}
