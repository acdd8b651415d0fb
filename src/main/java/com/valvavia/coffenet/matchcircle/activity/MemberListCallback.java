/*
 * Fills the group members screen from a member-list response. Loading and the list's refresh are
 * stopped first, on both a response and a network error. On status 200 the data is parsed as a
 * list of UserInfoBean and shown. A JSONException while parsing is printed and leaves the screen
 * as it was, and any other status shows the server's info text.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.view.View;

import com.valvavia.coffenet.user.bean.UserInfoBean;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class MemberListCallback extends StringCallback {

    final MatchGroupMembersActivity membersActivity;

    MemberListCallback(MatchGroupMembersActivity membersActivity) {
        this.membersActivity = membersActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleMembersResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        membersActivity.hideLoading();
        membersActivity.stopLoading();
    }

    public void handleMembersResponse(String response, int id) {
        membersActivity.hideLoading();
        membersActivity.stopLoading();
        BaseResponse mode = BaseResponse.parse(response);
        if (mode.getStatus() == 200) {
            try {
                List<UserInfoBean> list = mode.parseList(UserInfoBean.class);
                membersActivity.showMembers(list);
                // Made visible only after a successful parse, so a bad status, a parse failure or
                // a network error leaves the search layout untouched.
                membersActivity.searchLayout.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            membersActivity.showToast(mode.getInfo());
        }
    }
}
