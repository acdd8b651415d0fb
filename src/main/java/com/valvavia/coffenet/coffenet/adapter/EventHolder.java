/*
 * Caches the image, name, prize and rule views of one event card so EventAdapter can rebind it
 * when the row is recycled.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

class EventHolder {
    MImageView imageView;
    TextView nameView;
    TextView prizeView;
    TextView ruleView;
    final EventAdapter adapter;

    EventHolder(EventAdapter adapter) {
        this.adapter = adapter;
    }
}
