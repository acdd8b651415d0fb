package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.matchcircle.activity.MatchCircleDetailActivity;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;

class MatchGroupItemClickListener implements AdapterView.OnItemClickListener {
    final UserInfoActivity activity;

    MatchGroupItemClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        MatchGroupBean bean = (MatchGroupBean) adapter.getItem(position);

        if (bean == null) {
            return;
        }
        if (TextUtils.isEmpty(bean.getUid())) {
            Intent intent = new Intent(activity, MatchCircleDetailActivity.class);
            intent.putExtra(UserInfoActivity.getTitleKey(), bean);
            activity.startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", 2);
            bundle.putString("userId", bean.getGroupId());
            bundle.putString("to_userinfo_nickname", bean.getGroupName());
            bundle.putString("to_userinfo_icon", bean.getProfile());
            bundle.putInt("ext_message_type", 0);
            bundle.putString("group_id", bean.getId());
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
