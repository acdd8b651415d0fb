/*
 * Fills the user-info screen's group adapter from the match-group reply. A 200 status is parsed as
 * a MatchGroupBean list, which is set on the adapter only when it has items. JSON errors are
 * printed and skipped.
 */
package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class MatchGroupCallback extends StringCallback {
    final UserInfoActivity userInfoActivity;

    MatchGroupCallback(UserInfoActivity activity) {
        userInfoActivity = activity;
    }

    public void handleMatchGroupResponse(String response, int id) {
        ApiResponse statusResponse = ApiResponse.parseStatusResponse(response);
        if (statusResponse.getStatus() == 200) {
            try {
                List<MatchGroupBean> groupList = statusResponse.parseList(MatchGroupBean.class);
                if (groupList != null && groupList.size() != 0) {
                    userInfoActivity.groupAdapter.setGroups(groupList);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // This runs after every reply, as in the game-role callback, so the scroll view returns to
        // the top once this section has been handled.
        userInfoActivity.scrollView.smoothScrollTo(0, 0);
    }

    /**
     * On a network error nothing is shown and the scroll position stays where it was.
     */
    public void onError(Call call, Exception e, int id) {
    }

    public void onResponse(String response, int id) {
        handleMatchGroupResponse(response, id);
    }
}
