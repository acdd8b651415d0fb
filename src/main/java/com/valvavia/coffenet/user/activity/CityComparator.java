package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.help.PinyinHelper;
import com.valvavia.coffenet.user.bean.CityBean;

import java.util.Comparator;

class CityComparator implements Comparator {
    final ChooseCityActivity activity;

    CityComparator(ChooseCityActivity activity) {
        this.activity = activity;
    }

    public int compareByPinyin(CityBean lhs, CityBean rhs) {
        String left = PinyinHelper.getInstance().getPinyin(lhs.getName());
        String right = PinyinHelper.getInstance().getPinyin(rhs.getName());
        return left.compareTo(right);
    }

    @Override
    public int compare(Object a, Object b) {
        CityBean lhs = (CityBean)a;
        CityBean rhs = (CityBean)b;
        return compareByPinyin(lhs, rhs);
    }
}
