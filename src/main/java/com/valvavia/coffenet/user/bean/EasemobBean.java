/*
 * Chat-account record read through getters. Only eid has a setter, so it is the one field callers
 * can overwrite after the object is built.
 */
package com.valvavia.coffenet.user.bean;

/**
 * The user's chat account: uid, login id (eid, set to "m_" + uid), nickname, password and
 * activation state.
 */
public class EasemobBean {
    private String uid;
    private String eid;
    private String nickname;
    private String password;
    /**
     * Defaults to 0 when never assigned.
     */
    private int activated;

    public String getUid() {
        return this.uid;
    }

    public String getEid() {
        return this.eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPassword() {
        return this.password;
    }

    public int getActivated() {
        return this.activated;
    }
}
