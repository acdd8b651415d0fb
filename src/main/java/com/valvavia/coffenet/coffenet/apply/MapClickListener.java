/*
 * Opens the map activity for the bar bound to the item, passing the whole bar object as the
 * key_data extra.
 */
package com.valvavia.coffenet.coffenet.apply;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.coffenet.activity.BaiduMapActivity;

class MapClickListener implements View.OnClickListener {
    final ApplyClickListener parent;

    MapClickListener(ApplyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parent.itemView.context, BaiduMapActivity.class);
        // The bean travels as an intent extra, so the map screen gets its own copy made from the
        // intent and not this instance.
        intent.putExtra("key_data", parent.itemView.coffenet);
        parent.itemView.context.startActivity(intent);
    }
}
