/*
 * RefreshListener whose onStart asks ZrcListListActivity for its next page; TopRefreshListener is
 * the counterpart that calls resetPage instead.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.view.zrcListview.widget.RefreshListener;

class BottomRefreshListener implements RefreshListener {

    final ZrcListListActivity activity;

    BottomRefreshListener(ZrcListListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.nextPage();
    }
}
