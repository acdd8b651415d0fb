package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class MatchGroupListCallback extends StringCallback {
    final UserInfoActivity activity;

    MatchGroupListCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {}

    @Override
    public void onResponse(String response, int id) {
        handleMatchGroups(response, id);
    }

    public void handleMatchGroups(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);

        if (baseResponse.getStatus() == 200) {
            try {
                List<MatchGroupBean> matchGroups = baseResponse.parseList(MatchGroupBean.class);
                if (matchGroups != null && matchGroups.size() != 0) {
                    activity.groupAdapter.setGroups(matchGroups);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        activity.scrollView.smoothScrollTo(0, 0);
    }
}
