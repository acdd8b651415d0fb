/*
 * Item-click handler for a list on the older detail activity. Every tap opens the picture detail
 * view, whatever the position or id.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.view.View;
import android.widget.AdapterView;

class DetailItemClickListener implements AdapterView.OnItemClickListener {
    final CoffenetDetailActivity activity;

    DetailItemClickListener(CoffenetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openPictureDetail();
    }
}
