/*
 * Serializable wrapper whose single field holds a LolUrlBean, read and written through plain
 * accessors.
 */
package com.valvavia.coffenet.dictionary.bean;

import java.io.Serializable;

public class LolDictionaryBean implements Serializable {

    private LolUrlBean lol;

    public LolUrlBean getLol() {
        return lol;
    }

    public void setLol(LolUrlBean lol) {
        this.lol = lol;
    }
}
