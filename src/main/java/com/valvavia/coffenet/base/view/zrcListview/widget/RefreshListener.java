/*
 * One callback type serves both refresh starts and load-more starts, so ZrcListView keeps a
 * separate instance for each.
 */
package com.valvavia.coffenet.base.view.zrcListview.widget;

/**
 * Told when a ZrcListView starts a refresh (setOnRefreshStartListener) or a load of more rows
 * (setOnLoadMoreStartListener).
 */
public interface RefreshListener {
    void onStart();
}
