/*
 * Serializable distance record holding a metric name, a unit, a raw value and a normalized value.
 * Each is stored as given, with no conversion between value and normalizedValue. EventListBean
 * pairs it with an activity.
 */
package com.valvavia.coffenet.base.mode;

import java.io.Serializable;

public class DistanceBean implements Serializable{
	private String metric;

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
