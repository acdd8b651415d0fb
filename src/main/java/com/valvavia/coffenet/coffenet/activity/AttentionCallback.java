/*
 * Applies the server reply to a follow/unfollow toggle on the detail screen. On status 200 it
 * inverts the bar's local follow flag, reports the new state, swaps the collection icon to match
 * and broadcasts "action_refresh_netbar". Any other status shows the server message, and a network
 * error shows a generic failure text.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.content.Intent;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AttentionCallback extends StringCallback {
    final CoffenetDetailActivityV3 activity;

    AttentionCallback(CoffenetDetailActivityV3 activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
        CommonUtils.dismissDialog();
        if (apiResponse.getStatus() == 200) {
            // The new state is not read from the reply; the local flag is inverted instead. The
            // message and icon below both read the inverted value, so following true becomes false
            // and shows the cancelled text with the plain icon.
            activity.bar.setFollow(!activity.bar.isFollow());
            activity.onConfirm(activity.bar.isFollow() ? "已关注" : "已取消关注");
            activity.attentionView.setBackgroundResource(activity.bar.isFollow() ? R.drawable.icon_collection_pressed : R.drawable.icon_collection);
            activity.sendBroadcast(new Intent("action_refresh_netbar"));
        } else {
            activity.onConfirm(apiResponse.getInfo());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        System.err.println(e == null ? "attention bar error" : e.getMessage());
        CommonUtils.dismissDialog();
        activity.onConfirm("操作失败");
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
