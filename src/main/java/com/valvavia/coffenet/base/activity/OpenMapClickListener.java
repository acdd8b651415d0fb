package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.coffenet.activity.BaiduMapActivity;

class OpenMapClickListener implements View.OnClickListener {
    final MatchDetailActivity activity;

    OpenMapClickListener(MatchDetailActivity paramMatchDetailActivity) {
        this.activity = paramMatchDetailActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.activity, BaiduMapActivity.class);
        // Sends signedCoffenet under "key_data"; OpenPlaceMapClickListener sends coffenet under
        // the same key instead.
        localIntent.putExtra("key_data", this.activity.signedCoffenet);
        this.activity.startActivity(localIntent);
    }
}
