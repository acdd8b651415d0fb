package com.valvavia.coffenet.base.widget.pickview;

/**
 * Callback that a wheel uses to report the index of its newly selected item.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
