/*
 * Holds the views of one event list row. EventListAdapter.getView stores it as the row view's tag
 * and reads it back to refill a recycled row without calling findViewById again.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

class EventListViewHolder {
    TextView  nameView;
    TextView  requestView;
    TextView  prizeView;
    TextView  ruleView;
    TextView  netbarView;
    TextView  modeView;
    TextView  distanceView;
    MImageView imageView;

    final EventListAdapter adapter;

    EventListViewHolder(EventListAdapter adapter) {
        this.adapter = adapter;
    }
}
