/*
 * Handles the reply to the first registration step. On status 200 the returned user is parsed and
 * handed to RegisterStepTwoActivity as the "user" extra, and this activity closes. Any other
 * status shows the server's info text, and a transport failure shows the network-error message;
 * onCancel runs first on every path.
 */
package com.valvavia.coffenet.user.activity;

import android.content.Intent;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.user.bean.UserBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RegisterResponseCallback
extends StringCallback {
    final RegisterActivity activity;

    RegisterResponseCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    public void handleRegisterResponse(String body, int id) {
        ApiResponse response = ApiResponse.parseStatusResponse(body);
        this.activity.onCancel();
        if (response.getStatus() == 200) {
            // UserBean is Serializable, which lets it travel as an Intent extra under the key
            // "user".
            UserBean user = response.parseData(UserBean.class);
            Intent intent = new Intent(this.activity, RegisterStepTwoActivity.class);
            intent.putExtra("user", user);
            this.activity.startActivity(intent);
            // Finishing after starting the next step removes this screen from the back stack.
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
        this.handleRegisterResponse(response, id);
    }
}
