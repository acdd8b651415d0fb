/*
 * Opens BaiduMapActivity for the bar shown in the sign-up dialog, putting the whole CoffenetBean
 * under "key_data". putExtra accepting it means the bean is Serializable or Parcelable, and the
 * activity must read the same key.
 */
package com.valvavia.coffenet.coffenet.item;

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
        // start baidu map activity
        Intent intent = new Intent(parent.itemView.context, BaiduMapActivity.class);
        intent.putExtra("key_data", parent.itemView.coffenet);
        parent.itemView.context.startActivity(intent);
    }
}
