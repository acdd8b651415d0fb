/*
 * Serializable holder for four strings: champions, items, profile and type. Each has a plain
 * getter and setter, and none is derived or checked. LolDictionaryBean carries an instance of it
 * as its single field.
 */
package com.valvavia.coffenet.dictionary.bean;

import java.io.Serializable;

public class LolUrlBean implements Serializable {
    private String champions;
    private String items;
    private String profile;
    private String type;


    public String getChampions() {
        return champions;
    }

    public String getItems() {
        return items;
    }

    public String getProfile() {
        return profile;
    }

    public String getType() {
        return type;
    }

    public void setChampions(String champions) {
        this.champions = champions;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setType(String type) {
        this.type = type;
    }
}
