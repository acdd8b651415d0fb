package com.valvavia.coffenet.user.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top of the province, city, county tree. cityList starts empty rather than null.
 */
public class ProvinceBean
extends BaseBean {
    private List<CityBean> cityList = new ArrayList<CityBean>();
    private String name;

    public List<CityBean> getCityList() {
        return this.cityList;
    }

    public String getName() {
        return this.name;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
