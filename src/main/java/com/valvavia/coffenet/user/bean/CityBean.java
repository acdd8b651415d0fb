/*
 * Holds one city with its name, first letter and the counties under it; ProvinceBean lists cities
 * the same way.
 */
package com.valvavia.coffenet.user.bean;

import java.util.ArrayList;
import java.util.List;

public class CityBean
extends BaseBean {
    /**
     * Starts as an empty list, so getCountyList is non-null until setCountyList replaces it, which
     * may pass null.
     */
    private List<CountyBean> countyList = new ArrayList<CountyBean>();
    private char firstLetter;
    private String name;

    public List<CountyBean> getCountyList() {
        return this.countyList;
    }

    public char getFirstLetter() {
        return this.firstLetter;
    }

    public String getName() {
        return this.name;
    }

    public void setCountyList(List<CountyBean> countyList) {
        this.countyList = countyList;
    }

    public void setFirstLetter(char firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setName(String name) {
        this.name = name;
    }
}
