/*
 * Handles a tap in the left province list by refilling the shared cities list with the tapped
 * province's sub-areas and refreshing the right-hand adapter.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.view.View;

class ProvinceItemSelectListener implements OnAreaItemSelectListener {
    final AreaTabView owner;

    ProvinceItemSelectListener(AreaTabView areatabview) {
        owner = areatabview;
    }

    @Override
    public void onItemSelected(View view, int selectedIndex) {
        if (selectedIndex < owner.provinces.size()) {
            // Refills only when a different province is tapped; the right adapter holds the same
            // cities instance, so notifying it is enough to redraw.
            if (owner.lastProvinceIndex != selectedIndex) {
                owner.cities.clear();
                owner.cities.addAll(owner.provinces.get(selectedIndex).getSub());
                owner.provinceAdapter.notifyDataSetChanged();
            }
            owner.lastProvinceIndex = selectedIndex;
        }
    }
}
