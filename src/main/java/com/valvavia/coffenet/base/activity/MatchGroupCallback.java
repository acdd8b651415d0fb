/*
 * Opens the match's group once the group lookup returns. The loading dialog is dismissed before
 * the status is checked, so it closes on success, on a server error, which shows the server's info
 * message, and on a network error. A null MatchGroupBean does nothing further.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.matchcircle.activity.MatchCircleDetailActivity;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MatchGroupCallback extends StringCallback {
    final MatchDetailActivity activity;

    MatchGroupCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void handleMatchGroup(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        CommonUtils.dismissDialog();
        if (baseResponse.getStatus() == 200) {
            MatchGroupBean matchGroupBean = baseResponse.parseData(MatchGroupBean.class);
            if (matchGroupBean != null) {
                // An empty uid opens MatchCircleDetailActivity with the whole bean as an extra
                // under the key from MatchDetailActivity.getTitleKey().
                if (TextUtils.isEmpty(matchGroupBean.getUid())) {
                    Intent intent2 = new Intent(this.activity, MatchCircleDetailActivity.class);
                    intent2.putExtra(MatchDetailActivity.getTitleKey(), matchGroupBean);
                    this.activity.startActivity(intent2);
                } else {
                    // A non-empty uid goes straight to a group chat: chatType 2, the group id sent
                    // as "userId", the group name and profile as the peer's nickname and icon, and
                    // the bean's own id as "group_id".
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatType", 2);
                    bundle.putString("userId", matchGroupBean.getGroupId());
                    bundle.putString("to_userinfo_nickname", matchGroupBean.getGroupName());
                    bundle.putString("to_userinfo_icon", matchGroupBean.getProfile());
                    bundle.putInt("ext_message_type", 0);
                    bundle.putString("group_id", matchGroupBean.getId());
                    Intent intent1 = new Intent(this.activity, ChatActivity.class);
                    intent1.putExtras(bundle);
                    this.activity.startActivity(intent1);
                }
            }
        } else {
            activity.showToast(baseResponse.getInfo());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        CommonUtils.dismissDialog();
    }

    @Override
    public void onResponse(String response, int id) {
        handleMatchGroup(response, id);
    }
}
