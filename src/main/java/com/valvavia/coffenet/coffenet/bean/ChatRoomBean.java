/*
 * Serializable record of a chat room tied to a bar by barId, carried as plain fields with getters
 * and setters and no checks on any value.
 */
package com.valvavia.coffenet.coffenet.bean;

import java.io.Serializable;

public class ChatRoomBean implements Serializable {

    /**
     * Pinned explicitly, so the JVM no longer derives it from the class shape; it changes only
     * when edited here.
     */
    private static final long serialVersionUID = -3791790734442011626L;

    private String barId;
    private long cdate;
    private String description;
    private String emId;
    /**
     * Held as a String, not a number; nothing here parses or validates it.
     */
    private String maxusers;
    private String name;
    private String owner;

    public String getBarId() {
        return barId;
    }

    public long getCdate() {
        return cdate;
    }

    public String getDescription() {
        return description;
    }

    public String getEmId() {
        return emId;
    }

    public String getMaxusers() {
        return maxusers;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public void setBarId(String barId) {
        this.barId = barId;
    }

    public void setCdate(long cdate) {
        this.cdate = cdate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }

    public void setMaxusers(String maxusers) {
        this.maxusers = maxusers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
