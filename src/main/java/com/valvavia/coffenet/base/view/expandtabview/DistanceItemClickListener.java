/*
 * Forwards an option tap to the owning DistanceTabView: when its listener is set, it sets showText
 * to the tapped label and reports value then label; with no listener set, showText stays
 * unchanged.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.view.View;

class DistanceItemClickListener implements OnOptionSelectListener {

    final DistanceTabView owner;

    DistanceItemClickListener(DistanceTabView tabView) {
        owner = tabView;
    }

    @Override
    public void onOptionClick(View view, int selectedIndex) {
        if(owner.selectListener != null) {
            owner.showText = owner.labels[selectedIndex];
            owner.selectListener.onDistanceSelected(owner.values[selectedIndex],   owner.labels[selectedIndex]);
        }
    }
}
