/*
 * When its refresh starts, it makes the ListZrcFragment reload, the counterpart to
 * ListZrcBottomListener's loadMore.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.view.zrcListview.widget.RefreshListener;

class ListZrcTopListener implements RefreshListener {
    final ListZrcFragment fragment;

    ListZrcTopListener(ListZrcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        this.fragment.reload();
    }
}
