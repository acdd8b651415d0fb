/*
 * A single callback contract for a refresh event, with no arguments.
 */
package com.valvavia.coffenet.base.view.zrcListview.widget;

/**
 * Refresh callback without arguments.
 */
public interface OnRefreshListener {
    void onRefresh();
}
