/*
 * When its refresh starts, it asks the ListZrcFragment to loadMore; ListZrcTopListener is the
 * counterpart that reloads.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.view.zrcListview.widget.RefreshListener;

class ListZrcBottomListener implements RefreshListener {
    final ListZrcFragment fragment;

    ListZrcBottomListener(ListZrcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        this.fragment.loadMore();
    }
}
