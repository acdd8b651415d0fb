package com.valvavia.coffenet.user.activity;

import android.view.View;

import com.valvavia.coffenet.base.widget.pickview.PickerListener;

class ServerPickListener implements PickerListener {
    final BindGameRoleActivity activity;

    ServerPickListener(BindGameRoleActivity activity) {
        this.activity = activity;
    }

    /**
     * index 选中项的索引
     */
    @Override
    public void onItemPicked(View view, int index) {
        try {
            activity.selectedServer = activity.servers.get(index);
            if (activity.selectedServer != null) {
                activity.serverSelector.setText(activity.selectedServer.getSvrName());
            }
        } catch (Exception e) {}
    }
}
