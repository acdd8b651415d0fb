/*
 * Serializable holder of five String fields with no accessors, so no method here reads or writes
 * them.
 */
package com.valvavia.coffenet.coffenet.bean;

import java.io.Serializable;

public class CoffenetHardwardBean implements Serializable {

    private static final long serialVersionUID = 6351337669307459416L;

    private String cpu;
    private String mem;
    private String video;
    private String mon;
    private String pc;
}
