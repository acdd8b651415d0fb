/*
 * Caches the name and description TextViews of one version row, with its owning VersionAdapter.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.TextView;

class VersionViewHolder {
    TextView nameText;
    TextView descText;
    final VersionAdapter adapter;

    VersionViewHolder(VersionAdapter adapter) {
        this.adapter = adapter;
    }
}
