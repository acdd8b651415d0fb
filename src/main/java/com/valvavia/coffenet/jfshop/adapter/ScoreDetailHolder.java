package com.valvavia.coffenet.jfshop.adapter;

import android.widget.TextView;

/**
 * @ClassName ScoreDetailHolder
 * @Description 积分明细列表项 holder
 */
class ScoreDetailHolder {
    // 交易描述
    TextView nameText;
    // 积分
    TextView scoreText;
    //交易时间
    TextView timeText;

    final ScoreDetailAdapter adapter;

    /**
     * Built once per inflated row in ScoreDetailAdapter and stored as that row's tag.
     */
    ScoreDetailHolder(ScoreDetailAdapter adapter) {
        this.adapter = adapter;
    }

}
