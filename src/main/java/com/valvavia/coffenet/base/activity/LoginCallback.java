/*
 * Callback for an account-and-password login request from BaseLoginActivity. The loading indicator
 * is hidden on every outcome. A 200 status hands the response, account and password to
 * onLoginSuccess; anything else shows the server's info text.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class LoginCallback extends StringCallback {
    final BaseLoginActivity activity;
    private final String account;
    private final String password;

    LoginCallback(BaseLoginActivity baseloginactivity, String s,
                  String s1) {
        super();
        activity = baseloginactivity;
        account = s;
        password = s1;
    }

    @Override
    public void onResponse(String response, int id) {
     handleResponse(response, id);
    }


    public void handleResponse(String response, int id) {
        BaseResponse rb = BaseResponse.parse(response);
        activity.hideLoading();
        if (rb.getStatus() == 200) {
            // Login type 100 with an empty extra identifies the plain account login, unlike the QQ
            // auto login (type 1) and WeChat auto login (type 3).
            activity.onLoginSuccess(rb, account, password,
                    100, "");
        } else {
            activity.showToast(rb.getInfo());
        }
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        activity.hideLoading();
        // Transport failures show a generic network-error toast rather than server text.
        activity.showToast(activity.getString(R.string.toast_network_error));
    }
}
