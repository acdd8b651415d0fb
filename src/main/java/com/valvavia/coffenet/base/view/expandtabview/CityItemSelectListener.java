/*
 * Handles a tap in the right-hand list: records the tapped sub-area and, when a listener is set,
 * reports its code and name, using the current province's name for an entry named 全部.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.text.TextUtils;
import android.view.View;

class CityItemSelectListener implements OnAreaItemSelectListener {
    final AreaTabView owner;

    CityItemSelectListener(AreaTabView tabView) {
        owner = tabView;
    }

    @Override
    public void onItemSelected(View view, int selectedIndex) {
        owner.selectedCity = owner.cities.get(selectedIndex);
        if (owner.selectListener != null) {
            String areaName = owner.selectedCity.getAreaName();
            // Example: with the second province showing, tapping its 全部 entry reports that entry's
            // own code together with the second province's name.
            if(!TextUtils.isEmpty(areaName) && "全部".equals(areaName))
                areaName = owner.provinces.get(owner.lastProvinceIndex).getAreaName();
            owner.selectListener.onAreaSelected(owner.selectedCity.getAreaCode(), areaName);
        }
    }
}
