/*
 * Wraps one String value, exposed only through a getter.
 */
package com.valvavia.coffenet.coffenet.bean;

public class NameHolder {

    private String value;

    public String getValue() {
        return value;
    }
}
