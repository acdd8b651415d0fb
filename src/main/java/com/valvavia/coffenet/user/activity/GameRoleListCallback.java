package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class GameRoleListCallback extends StringCallback {
    final UserInfoActivity activity;

    GameRoleListCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {}

    @Override
    public void onResponse(String response, int id) {
        handleGameRoles(response, id);
    }

    public void handleGameRoles(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);

        if (baseResponse.getStatus() == 200) {
            System.out.println("获取游戏角色：" + response);
            try {
                List<GameRoleBean> gameRoles = baseResponse.parseList(GameRoleBean.class);
                if (gameRoles != null && gameRoles.size() != 0) {
                    activity.gameRoleAdapter.setRoles(gameRoles);
                    activity.loadGameRole(gameRoles.get(0));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        activity.scrollView.smoothScrollTo(0, 0);
    }
}
