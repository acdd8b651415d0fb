/*
 * Handles the reply to the second registration step. Each path calls onCancel first: status 200
 * completes registration, any other status shows the server's info text, and a transport failure
 * shows the network-error message. On success the order is: update the user info, call
 * onRegisterSuccess, open MainActivity, broadcast "action_login", log an analytics event, then
 * finish.
 */
package com.valvavia.coffenet.user.activity;

import android.content.Intent;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.main.activity.MainActivity;
import com.valvavia.coffenet.user.bean.UserInfoBean;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RegisterSubmitCallback
extends StringCallback {
    final RegisterStepTwoActivity activity;

    RegisterSubmitCallback(RegisterStepTwoActivity registerStepTwoActivity) {
        this.activity = registerStepTwoActivity;
    }

    public void handleRegisterSubmitResponse(String body, int id) {
        ApiResponse response = ApiResponse.parseStatusResponse(body);
        this.activity.onCancel();
        if (response.getStatus() == 200) {
            UserInfoBean user = response.parseData(UserInfoBean.class);
            // A null parse result keeps the registering user's info as it was, but the flow still
            // proceeds as a success; onRegisterSuccess makes that user the application's user.
            if (user != null) {
                this.activity.user.setUser(user);
            }
            this.activity.onRegisterSuccess();
            Intent intent = new Intent(this.activity, MainActivity.class);
            this.activity.startActivity(intent);
            // Any receiver registered for the "action_login" action is notified after MainActivity
            // has been started.
            this.activity.sendBroadcast(new Intent("action_login"));
            // Records the registration as the analytics event "event_register_success" through
            // MobclickAgent.
            MobclickAgent.onEvent(this.activity, "event_register_success");
            // Finishing comes last so the activity stays valid as the Context for the calls above.
            this.activity.finish();
        } else {
            this.activity.onConfirm(response.getInfo());
        }
    }

    @Override
    public void onError(Call call, Exception exception, int id) {
        this.activity.onCancel();
        this.activity.onConfirm(this.activity.getString(R.string.toast_network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        this.handleRegisterSubmitResponse(response, id);
    }
}
