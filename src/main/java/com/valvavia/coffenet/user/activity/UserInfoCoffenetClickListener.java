/*
 * Opens the detail screen for a tapped item in a user-info list. The adapter item is read as a
 * CoffenetBean and wrapped in a new PCoffenetBean. It is then passed to CoffenetDetailActivityV3
 * under the activity's data key, with "from" set to "near".
 */
package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.valvavia.coffenet.coffenet.activity.CoffenetDetailActivityV3;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;

class UserInfoCoffenetClickListener implements AdapterView.OnItemClickListener {
    final UserInfoActivity userInfoActivity;

    UserInfoCoffenetClickListener(UserInfoActivity activity) {
        userInfoActivity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CoffenetBean item = (CoffenetBean) ((Adapter) parent.getAdapter()).getItem(position);
        PCoffenetBean coffenetBean = new PCoffenetBean();
        coffenetBean.setContent(item);
        Intent intent = new Intent(userInfoActivity, CoffenetDetailActivityV3.class);
        // The key comes from UserInfoActivity.getDataKey(), so the detail screen must read the
        // wrapper under that same key.
        intent.putExtra(UserInfoActivity.getDataKey(), coffenetBean);
        intent.putExtra("from", "near");
        userInfoActivity.startActivity(intent);
    }
}
