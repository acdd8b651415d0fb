/*
 * Swipe-to-refresh listener that hands each pull of the SwipeRefreshLayout to the list activity's
 * reload method.
 */
package com.valvavia.coffenet.base.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BaseListActivity activity;

    ListRefreshListener(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reload();
    }

}
