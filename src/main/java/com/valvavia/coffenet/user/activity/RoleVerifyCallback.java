package com.valvavia.coffenet.user.activity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.valvavia.coffenet.user.bean.LolRoleInfo;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

class RoleVerifyCallback extends StringCallback {
    final AuthRoleActivity activity;
    private final String roleName;

    RoleVerifyCallback(AuthRoleActivity activity, String roleName) {
        this.activity = activity;
        this.roleName = roleName;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        e.printStackTrace();
        activity.startResultActivity(false);
    }

    @Override
    public void onResponse(String response, int id) {
        handleVerifyResponse(response, id);
    }

    public void handleVerifyResponse(String response, int id) {
        Log.i("lol", response);
        if (TextUtils.isEmpty(response)) {
            Log.i("lol", "line 195角色验证失败");
            activity.startResultActivity(false);
        } else {
            try {
                // Keep only the JSON array part of the response
                int index1 = response.indexOf("[");
                int index2 = response.lastIndexOf("]");
                response = response.substring(index1, index2 + 1);

                List<LolRoleInfo> haveRoles = new Gson().fromJson(response,
                                                          new LolRoleListType(this).getType());

                if (haveRoles != null && haveRoles.size() > 0) {
                    new RoleVerifyThread(this, roleName, haveRoles).start();
                } else {
                    Log.i("lol", "line:198角色验证失败");
                    activity.startResultActivity(false);
                }
            } catch (Exception e) {
                Log.i("lol", "line205角色验证失败");
                e.printStackTrace();
                activity.startResultActivity(false);
            }
        }
    }
}
