/*
 * Handles taps on the older detail activity's menu, choosing by position alone; the index argument
 * is not used. Positions other than 1, 2 and 4 do nothing.
 */
package com.valvavia.coffenet.coffenet.activity;

import com.valvavia.coffenet.base.view.OnItemClickCallback;

class DetailMenuListener implements OnItemClickCallback {
    final CoffenetDetailActivity activity;

    DetailMenuListener(CoffenetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index, int position) {
        // Positions 1 and 2 open the map, position 4 places a call.
        if (position != 1 && position != 2) {
            if (position == 4) {
                activity.callPhone("123456");
            }
        } else {
            activity.openMap();
        }
    }
}
