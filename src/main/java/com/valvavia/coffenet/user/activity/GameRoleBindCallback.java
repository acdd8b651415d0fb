package com.valvavia.coffenet.user.activity;

import android.content.Intent;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.user.bean.BindRole;
import com.umeng.socialize.utils.Log;
import com.zhy.http.okhttp.callback.StringCallback;

class GameRoleBindCallback extends StringCallback {
    final BindGameRoleActivity activity;
    private final String roleName;

    GameRoleBindCallback(BindGameRoleActivity activity, String roleName) {
        this.activity = activity;
        this.roleName = roleName;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        e.printStackTrace();
        activity.showToast("网络错误");
        activity.hideLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        handleBindResult(response, id);
    }

    public void handleBindResult(String response, int id) {
        Log.i(response);
        BaseResponse baseResponse = BaseResponse.parse(response);
        activity.hideLoading();

        if (baseResponse.getStatus() == 200) {
            try {
                BindRole data = baseResponse.parseData(BindRole.class);
                Intent intent = new Intent(activity, AuthRoleActivity.class);
                intent.putExtra(BindGameRoleActivity.bindRoleExtraKey(), data);
                intent.putExtra("key_game_server", activity.selectedServer);
                intent.putExtra("key_game_role_name", roleName);

                //发送广播通知移除当前角色
                Intent data2 = new Intent("remove_game_role");
                activity.sendBroadcast(data2);

                activity.startActivityForResult(intent, 101);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (baseResponse.getStatus() == 10001) {
            activity.showTip("你已经绑定过角色");
        } else {
            activity.showToast(baseResponse.getInfo());
        }
    }
}
