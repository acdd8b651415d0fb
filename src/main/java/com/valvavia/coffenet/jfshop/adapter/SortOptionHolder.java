/*
 * Holds the label view of one sort-option row so that a recycled row can be rebound from its tag,
 * and keeps the adapter that created it.
 */
package com.valvavia.coffenet.jfshop.adapter;

import android.widget.TextView;

/**
 * @ClassName SortOptionHolder
 * @Description 排序options holder
 */
class SortOptionHolder {
    TextView labelText;
    final SortOptionAdapter adapter;

    SortOptionHolder(SortOptionAdapter adapter){
        this.adapter = adapter;
    }
}
