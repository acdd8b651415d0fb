/*
 * Forwards an option tap to the owning SortTabView: when its listener is set, stores the tapped
 * value and reports label then value.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.view.View;

class SortItemClickListener implements OnOptionSelectListener {

    final SortTabView owner;

    SortItemClickListener(SortTabView tabView) {
        owner = tabView;
    }

    @Override
    public void onOptionClick(View view, int selectedIndex) {
        if (owner.selectListener != null) {
            owner.selectedValue = owner.values[selectedIndex];
            owner.selectListener.onSortSelected(owner.labels[selectedIndex], owner.values[selectedIndex]);
        }
    }
}
