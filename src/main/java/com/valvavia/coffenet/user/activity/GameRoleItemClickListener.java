package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.valvavia.coffenet.gamedata.GameRoleDetailActivity;
import com.valvavia.coffenet.user.bean.GameRoleBean;

class GameRoleItemClickListener implements AdapterView.OnItemClickListener {
    final UserInfoActivity activity;

    GameRoleItemClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        GameRoleBean bean = (GameRoleBean) adapter.getItem(position);
        Intent intent = new Intent(activity, GameRoleDetailActivity.class).
                putExtra("GameRoleBean", bean);
        activity.startActivity(intent);
    }
}
