/*
 * Holds one county's name and its weather code as plain text, and sits under a CityBean's county
 * list.
 */
package com.valvavia.coffenet.user.bean;

public class CountyBean
extends BaseBean {
    private String name;
    private String weatherCode;

    public String getName() {
        return this.name;
    }

    public String getWeatherCode() {
        return this.weatherCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }
}
