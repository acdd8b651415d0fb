package com.valvavia.coffenet.user.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

class BindRoleCallback extends StringCallback {
    final AuthRoleActivity activity;

    BindRoleCallback(AuthRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.i("绑定角色", id + "");
        e.printStackTrace();
        activity.busy = false;
        activity.backButton.setVisibility(View.VISIBLE);
        activity.startResultActivity(false);
    }

    @Override
    public void onResponse(String response, int id) {
        handleBindResponse(response, id);
    }

    public void handleBindResponse(String response, int id) {
        Log.i("绑定角色", response);

        activity.busy = false;
        activity.backButton.setVisibility(View.VISIBLE);

        BaseResponse baseResponse = BaseResponse.parse(response);

        if (200 == baseResponse.getStatus()) {
            //发送广播通知移除当前角色
            Intent intent = new Intent("remove_game_role");
            activity.sendBroadcast(intent);

            activity.startResultActivity(true);
        } else {
            activity.startResultActivity(false);
        }
    }
}
