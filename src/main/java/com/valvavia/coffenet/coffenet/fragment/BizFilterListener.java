package com.valvavia.coffenet.coffenet.fragment;

import com.valvavia.coffenet.base.view.expandtabview.SortSelectListener;

/**
 * Attached to sortMenu, and forwards selections as coming from that popup.
 */
class BizFilterListener implements SortSelectListener {
    final CoffenetListFragment fragment;

    BizFilterListener(CoffenetListFragment f) {
        fragment = f;
    }

    @Override
    public void onSortSelected(String id, String value) {
        fragment.onFilterSelected(fragment.sortMenu, id, value);
    }
}
