/*
 * Click handler that opens BaiduMapActivity with activity.signedCoffenet as the "key_data" extra;
 * OpenPlaceMapClickListener does the same for activity.coffenet.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.coffenet.activity.BaiduMapActivity;

class OpenMapClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    OpenMapClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, BaiduMapActivity.class);
        intent.putExtra("key_data", this.activity.signedCoffenet);
        this.activity.startActivity(intent);
    }
}
