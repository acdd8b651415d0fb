/*
 * Turns a SwipeRefreshLayout pull into a BaseListFragment.refreshData call. The call is posted
 * through a Handler on the calling thread's looper, so it runs after onRefresh returns.
 */
package com.valvavia.coffenet.base.fragment;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;

class BaseListRefreshListener implements OnRefreshListener {
    final BaseListFragment fragment;

    BaseListRefreshListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new Handler().post(new BaseListRefreshTask(this));
    }
}
