/*
 * Caches the five child views of one ranking row so BarRankAdapter can rebind a recycled row
 * without searching its layout again.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BarRankHolder {
    ImageView rankIcon;
    TextView numberView;
    TextView nameView;
    TextView regionView;
    TextView duanView;
    final BarRankAdapter adapter;

    BarRankHolder(BarRankAdapter adapter) {
        this.adapter = adapter;
    }
}
