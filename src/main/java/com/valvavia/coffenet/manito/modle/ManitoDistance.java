/*
 * Serializable distance from the device to a player. ManitoItemView shows value with one decimal
 * digit followed by unit, so a value of 1.26 with unit km shows as 1.3km.
 */
package com.valvavia.coffenet.manito.modle;

import java.io.Serializable;

public class ManitoDistance implements Serializable {
    private static final long serialVersionUID = -1500525685895579831L;
    private String metric;
    /**
     * The item view does not use this field; it reads value instead.
     */
    private float normalizedValue;
    private String unit;
    private float value;

    public String getMetric() {
        return metric;
    }

    public float getNormalizedValue() {
        return normalizedValue;
    }

    public String getUnit() {
        return unit;
    }

    public float getValue() {
        return value;
    }

    public void setMetric(String metric) {
        this.metric = metric;
    }


    public void setNormalizedValue(float normalizedValue) {
        this.normalizedValue = normalizedValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(float value) {
        this.value = value;
    }


}
