/*
 * Holds the child views of one goods cell so that a recycled cell can be rebound from its tag, and
 * keeps the adapter that created it.
 */
package com.valvavia.coffenet.jfshop.adapter;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

/**
 * @ClassName GoodsHolder
 * @Description 商品(grid)列表项 holder
 */
class GoodsHolder{
    MImageView goodsImage;
    TextView nameText;
    TextView priceText;
    TextView stockText;

    final GoodsAdapter adapter;

    GoodsHolder(GoodsAdapter adapter){
        this.adapter =adapter;
    }

}
