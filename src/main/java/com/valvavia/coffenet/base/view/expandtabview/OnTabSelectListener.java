/*
 * Receives the index of a tab whose button a tap left checked.
 */
package com.valvavia.coffenet.base.view.expandtabview;

public interface OnTabSelectListener {
    void onTabSelected(int index);
}
