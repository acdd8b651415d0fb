/*
 * Click handler that opens BaiduMapActivity and passes the detail screen's current bar as the
 * "key_data" extra. The bar loaded at click time is the one sent.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.content.Intent;
import android.view.View;

class OpenMapClickListener implements View.OnClickListener {
    final CoffenetDetailActivityV3 activity;

    OpenMapClickListener(CoffenetDetailActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BaiduMapActivity.class);
        intent.putExtra("key_data", activity.bar);
        activity.startActivity(intent);
    }
}
