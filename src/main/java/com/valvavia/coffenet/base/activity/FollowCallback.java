/*
 * Handles the reply to a follow or unfollow request from the match detail screen, and dismisses
 * progress first on both error and response. On status 200 it confirms, swaps the collect icon,
 * flips the activity's collectId between 1 and -1 and broadcasts action_refresh_match. Otherwise
 * it shows the server's info text.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class FollowCallback extends StringCallback {
    final MatchDetailActivity activity;

    FollowCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        activity.onCancel();
    }

    @Override
    public void onResponse(String response, int id) {
        ApiResponse followResponse = ApiResponse.parseStatusResponse(response);
        activity.onCancel();
        if (followResponse.getStatus() == 200) {
            // Text and icon are picked from collectId before the flip below. With collectId 1 the
            // user sees the followed text and the pressed icon, and collectId then becomes -1.
            activity.onConfirm(activity.collectId == 1 ? "已关注" : "已取消关注");
            activity.collectIcon
                    .setImageResource(activity.collectId == 1 ? R.drawable.icon_collection_pressed
                            : R.drawable.icon_collection);
            activity.collectId = activity.collectId == 1 ? -1 : 1;
            activity.sendBroadcast(new Intent("action_refresh_match"));
        } else {
            activity.onConfirm(followResponse.getInfo());
        }
    }

}
