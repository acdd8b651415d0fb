package com.valvavia.coffenet.coffenet.fragment;

import com.valvavia.coffenet.base.view.expandtabview.DistanceSelectListener;

/**
 * Attached to distanceMenu. It stores the picked sort value as sortKey for later page loads, and
 * forwards selections as coming from that popup.
 */
class SortFilterListener implements DistanceSelectListener {
    final CoffenetListFragment fragment;

    SortFilterListener(CoffenetListFragment f) {
        fragment = f;
    }

    @Override
    public void onDistanceSelected(String id, String value) {
        fragment.sortKey = id;
        fragment.onFilterSelected(fragment.distanceMenu, id, value);
    }
}
