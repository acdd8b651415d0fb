/*
 * Serializable carrier of three integer averages and a count num, exposed through plain getters
 * and setters; CoffenetBean holds one as its eval field. All four values are ints, so fractional
 * averages cannot be held.
 */
package com.valvavia.coffenet.coffenet.bean;

import java.io.Serializable;

public class EvalBean implements Serializable {

    private static final long serialVersionUID = 4871516081838846254L;

    private int avgEvn;
    private int avgPc;
    private int avgServ;
    private int num;

    public int getAvgEvn() {
        return avgEvn;
    }

    public int getAvgPc() {
        return avgPc;
    }

    public int getAvgServ() {
        return avgServ;
    }

    public int getNum() {
        return num;
    }

    public void setAvgEvn(int avgEvn) {
        this.avgEvn = avgEvn;
    }

    public void setAvgPc(int avgPc) {
        this.avgPc = avgPc;
    }

    public void setAvgServ(int avgServ) {
        this.avgServ = avgServ;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
