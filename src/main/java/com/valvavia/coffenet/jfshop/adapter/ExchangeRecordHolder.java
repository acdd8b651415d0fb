/*
 * Holds the child views of one exchange-record row so that a recycled row can be rebound from its
 * tag without new view lookups; it also keeps the adapter that created it.
 */
package com.valvavia.coffenet.jfshop.adapter;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;

/**
 * @ClassName ExchangeRecordHolder
 * @Description 兑换记录列表项 holder
 */
class ExchangeRecordHolder {
    // 时间
    TextView timeText;
    // 图像
    RoundedImageView goodsImage;
    // 名称
    TextView nameText;
    // 价格
    TextView prizeText;

    final ExchangeRecordAdapter adapter;

    ExchangeRecordHolder(ExchangeRecordAdapter adapter) {
        this.adapter = adapter;
    }
}
