/*
 * Runnable posted by BaseListRefreshListener; when run, it reaches the fragment through that
 * listener and calls refreshData.
 */
package com.valvavia.coffenet.base.fragment;

class BaseListRefreshTask implements Runnable {
    final BaseListRefreshListener listener;

    BaseListRefreshTask(BaseListRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.refreshData();
    }
}
