package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.valvavia.coffenet.coffenet.activity.CoffenetDetailActivityV3;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;

class CoffenetItemClickListener implements AdapterView.OnItemClickListener {
    final UserInfoActivity activity;

    CoffenetItemClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        CoffenetBean bean = (CoffenetBean) adapter.getItem(position);

        PCoffenetBean pCoffenetBean = new PCoffenetBean();
        pCoffenetBean.setContent(bean);

        Intent intent = new Intent(activity, CoffenetDetailActivityV3.class);
        intent.putExtra(UserInfoActivity.getDataKey(), pCoffenetBean);
        intent.putExtra("from", "near");
        activity.startActivity(intent);
    }
}
