/*
 * Caches the time, name, region and tier views of one ranking row for RankingsAdapter.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.widget.TextView;

class RankingsHolder {
    TextView timeView;
    TextView nameView;
    TextView regionView;
    TextView duanView;
    final RankingsAdapter adapter;

    RankingsHolder(RankingsAdapter adapter) {
        this.adapter = adapter;
    }
}
