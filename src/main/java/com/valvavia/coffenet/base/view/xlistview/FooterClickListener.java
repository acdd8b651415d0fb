/*
 * Footer tap handler; startLoadMore ignores the tap while a load runs or while load-more is off.
 */
package com.valvavia.coffenet.base.view.xlistview;

import android.view.View;

/**
 * A tap on the footer loads more, the same as pulling up at the bottom.
 */
class FooterClickListener implements View.OnClickListener {
    final XListView listView;

    FooterClickListener(XListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        listView.startLoadMore();
    }
}
