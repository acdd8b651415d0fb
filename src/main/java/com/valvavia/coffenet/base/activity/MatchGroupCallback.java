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

    MatchGroupCallback(MatchDetailActivity paramMatchDetailActivity) {
        this.activity = paramMatchDetailActivity;
    }

    public void handleMatchGroup(String paramString, int paramInt) {
        BaseResponse localBaseResponse = BaseResponse.parse(paramString);
        // Loading is dismissed before the status check, so it closes on every response, including
        // non-200 ones.
        CommonUtils.dismissDialog();
        if (localBaseResponse.getStatus() == 200) {
            MatchGroupBean localMatchGroupBean = localBaseResponse.parseData(MatchGroupBean.class);
            // A 200 response with no bean opens nothing and shows no message.
            if (localMatchGroupBean != null) {
                // An empty uid opens the circle detail page with the whole bean; any uid opens the
                // group chat instead.
                if (TextUtils.isEmpty(localMatchGroupBean.getUid())) {
                    Intent localIntent2 = new Intent(this.activity, MatchCircleDetailActivity.class);
                    localIntent2.putExtra(MatchDetailActivity.getTitleKey(), localMatchGroupBean);
                    this.activity.startActivity(localIntent2);
                } else {
                    Bundle localBundle = new Bundle();
                    localBundle.putInt("chatType", 2);
                    // userId carries the group id, while group_id below carries the bean's own id;
                    // these keys must match ChatActivity.
                    localBundle.putString("userId", localMatchGroupBean.getGroupId());
                    localBundle.putString("to_userinfo_nickname", localMatchGroupBean.getGroupName());
                    localBundle.putString("to_userinfo_icon", localMatchGroupBean.getProfile());
                    localBundle.putInt("ext_message_type", 0);
                    localBundle.putString("group_id", localMatchGroupBean.getId());
                    Intent localIntent1 = new Intent(this.activity, ChatActivity.class);
                    localIntent1.putExtras(localBundle);
                    this.activity.startActivity(localIntent1);
                }
            }
        } else {
            // Non-200 responses show the server's info text.
            activity.showToast(localBaseResponse.getInfo());
        }
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
        // Network errors only close loading; no message is shown.
        CommonUtils.dismissDialog();
    }

    @Override
    public void onResponse(String paramObject, int paramInt) {
        handleMatchGroup(paramObject, paramInt);
    }
}
