/*
 * Two callbacks without arguments or results, one for each kind of list load.
 */
package com.valvavia.coffenet.base.view.xlistview;

/**
 * Told when an XListView starts a pull-down refresh or a load of more rows.
 */
public interface XListViewListener {

    void onRefresh();

    void onLoadMore();
}
