/*
 * Plain holder of four row views plus the owning MatchAdapter2, with no behaviour of its own.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

/**
 * Caches one row of the in-progress match list, kept as the row's tag for reuse.
 */
class UnderWayMatchHolder {
    MImageView image;
    TextView   dayText;
    TextView   statusText;
    TextView   applyText;

    /**
     * Owning adapter, fixed at construction.
     */
    final MatchAdapter2 adapter;

    UnderWayMatchHolder(MatchAdapter2 adapter) {
        this.adapter = adapter;
    }
}
