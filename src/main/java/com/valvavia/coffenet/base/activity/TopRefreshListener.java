/*
 * RefreshListener whose onStart calls resetPage on ZrcListListActivity; BottomRefreshListener is
 * the counterpart that calls nextPage.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.view.zrcListview.widget.RefreshListener;

class TopRefreshListener implements RefreshListener {

    final ZrcListListActivity activity;

    TopRefreshListener(ZrcListListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.resetPage();
    }
}
