package com.valvavia.coffenet.coffenet.activity;

import com.valvavia.coffenet.base.view.OnItemClickCallback;

class DetailSelectListener implements OnItemClickCallback {
    final CoffenetDetailActivity activity;

    DetailSelectListener(CoffenetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int index, int position) {
        // Does nothing until coffenetInfo has been loaded. Index and position are ignored.
        if (activity.coffenetInfo != null) {
            activity.showNotice(activity.coffenetInfo.getNotice());
        }
    }
}
