/*
 * Holds one role's string id, exposed read-only through getId.
 */
package com.valvavia.coffenet.user.bean;

/**
 * One LoL role of a QQ account, an element of the role list reply. id is the role's game uid.
 */
public class LolRoleInfo {
    private String id;

    public String getId() {
        return this.id;
    }
}
