/*
 * Handles a selection on the older detail activity by showing the loaded bar's note through
 * showNotice. The item chosen makes no difference, so every entry shows the same note.
 */
package com.valvavia.coffenet.coffenet.activity;

import com.valvavia.coffenet.base.view.OnItemClickCallback;

class DetailSelectListener implements OnItemClickCallback {
    final CoffenetDetailActivity activity;

    DetailSelectListener(CoffenetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index, int position) {
        // Does nothing without a bar. Index and position are ignored.
        if (activity.coffenetBean != null) {
            activity.showNotice(activity.coffenetBean.getNote());
        }
    }
}
