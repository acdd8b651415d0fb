/*
 * Callback for an automatic QQ login that reuses a saved openId and access token. A 200 reply goes
 * to onLoginSuccess as login type 1, with the openId as account and the token as password.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class QqAutoLoginCallback extends StringCallback {

    final BaseLoginActivity activity;
    private final String accessToken;
    private final String openId;

    /**
     * The first string is the openId and the second is the access token.
     */
    QqAutoLoginCallback(BaseLoginActivity baseloginactivity, String s,
                        String s1) {
        super();
        activity = baseloginactivity;
        openId = s;
        accessToken = s1;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }


    public void handleResponse(String response,
                               int id) {
        BaseResponse rb = BaseResponse.parse(response);
        // Other statuses are ignored without any message, so a failed auto login leaves the screen
        // unchanged.
        if (rb.getStatus() == 200) {
            activity
                    .onLoginSuccess(rb, openId, accessToken, 1, "");
        }
    }


    @Override
    public void onError(Call call, Exception e, int id) {
        System.err.println((e == null ? "auto qq login error" :e.getMessage()));
    }
}
