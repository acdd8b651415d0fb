/*
 * Caches one goods row's child views so recycled rows skip findViewById.
 */
package com.valvavia.coffenet.task.adapter;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

class GoodsViewHolder {
    MImageView image;
    TextView name;
    TextView price;
    TextView stock;
}
