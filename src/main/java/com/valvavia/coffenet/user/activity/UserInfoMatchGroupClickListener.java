/*
 * Routes a tap on a match-group item. A bean with an empty uid opens MatchCircleDetailActivity,
 * with the bean stored under the activity's title key. A bean with a uid opens ChatActivity with
 * chat type 2, passing the group's id, name, profile image and the bean's id in a Bundle.
 */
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

class UserInfoMatchGroupClickListener implements AdapterView.OnItemClickListener {
    final UserInfoActivity userInfoActivity;

    UserInfoMatchGroupClickListener(UserInfoActivity activity) {
        userInfoActivity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MatchGroupBean bean = (MatchGroupBean) ((Adapter) parent.getAdapter()).getItem(position);
        // A null item does nothing.
        if (bean != null) {
            if (TextUtils.isEmpty(bean.getUid())) {
                Intent intent = new Intent(userInfoActivity, MatchCircleDetailActivity.class);
                intent.putExtra(UserInfoActivity.getTitleKey(), bean);
                userInfoActivity.startActivity(intent);
            } else {
                // These bundle keys, including chatType 2 and ext_message_type 0, are what
                // ChatActivity is given. userId carries the group id taken from getGroupId, and
                // group_id carries the bean's own id.
                Bundle bundle = new Bundle();
                bundle.putInt("chatType", 2);
                bundle.putString("userId", bean.getGroupId());
                bundle.putString("to_userinfo_nickname", bean.getGroupName());
                bundle.putString("to_userinfo_icon", bean.getProfile());
                bundle.putInt("ext_message_type", 0);
                bundle.putString("group_id", bean.getId());
                Intent intent = new Intent(userInfoActivity, ChatActivity.class);
                intent.putExtras(bundle);
                userInfoActivity.startActivity(intent);
            }
        }
    }
}
