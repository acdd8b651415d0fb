/*
 * Receives the chosen sort option's label and value, in that order.
 */
package com.valvavia.coffenet.base.view.expandtabview;

public interface SortSelectListener {
    public abstract void onSortSelected(String label, String value);
}
