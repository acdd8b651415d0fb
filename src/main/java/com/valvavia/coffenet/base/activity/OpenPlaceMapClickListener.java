/*
 * Click handler that opens BaiduMapActivity with activity.coffenet as the "key_data" extra;
 * OpenMapClickListener does the same for activity.signedCoffenet.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.coffenet.activity.BaiduMapActivity;

class OpenPlaceMapClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    OpenPlaceMapClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, BaiduMapActivity.class);
        intent.putExtra("key_data", this.activity.coffenet);
        this.activity.startActivity(intent);
    }
}
