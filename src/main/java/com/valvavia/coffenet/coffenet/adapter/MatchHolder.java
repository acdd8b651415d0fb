/*
 * Caches the name and status views of one match row for reuse.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.widget.TextView;

class MatchHolder {
    TextView nameView;
    TextView statusView;
    final MatchAdapter adapter;

    MatchHolder(MatchAdapter adapter) {
        this.adapter = adapter;
    }
}
