package com.valvavia.coffenet.coffenet.fragment;

import android.text.TextUtils;

import com.valvavia.coffenet.base.view.expandtabview.AreaSelectListener;

/**
 * Attached to categoryMenu. It stores the selected id as bizId for later page loads, where an empty
 * id means 0 and a non-numeric id throws.
 */
class AreaFilterListener implements AreaSelectListener {
    final CoffenetListFragment fragment;

    AreaFilterListener(CoffenetListFragment f) {
        fragment = f;
    }

    @Override
    public void onAreaSelected(String id, String value) {
        if (TextUtils.isEmpty(id)) {
            fragment.bizId = 0;
        } else {
            fragment.bizId = Integer.parseInt(id);
        }

        fragment.onFilterSelected(fragment.categoryMenu, id, value);
    }
}
