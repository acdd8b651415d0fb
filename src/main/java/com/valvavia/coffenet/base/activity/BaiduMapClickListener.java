/*
 * Reads the activity's coffenet field when the view is tapped, not when the listener is built, so
 * BaiduMapActivity gets whatever value the field holds at that moment.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.coffenet.activity.BaiduMapActivity;

/**
 * Opens the map screen for the match's coffenet, passed under "key_data".
 */
class BaiduMapClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    BaiduMapClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BaiduMapActivity.class);
        intent.putExtra("key_data", activity.coffenet);
        activity.startActivity(intent);
    }
}
