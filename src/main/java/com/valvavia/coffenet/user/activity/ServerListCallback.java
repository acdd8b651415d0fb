package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.LolServer;
import com.umeng.socialize.utils.Log;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;

class ServerListCallback extends StringCallback {
    final BindGameRoleActivity activity;

    ServerListCallback(BindGameRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        e.printStackTrace();
        activity.hideLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        handleServerList(response, id);
    }

    public void handleServerList(String response, int id) {
        Log.i(response);

        activity.hideLoading();
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            try {
                activity.servers = baseResponse.parseList(LolServer.class);
                activity.fillServerNames();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
