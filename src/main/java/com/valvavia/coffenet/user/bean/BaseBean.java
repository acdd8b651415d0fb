/*
 * Mutable holder of a single String id, null until set; setId replaces it without checks.
 */
package com.valvavia.coffenet.user.bean;

/**
 * Common base of the province, city and county records; holds the id.
 */
public class BaseBean {
    private String id;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
