/*
 * Callback for an automatic WeChat login with a saved openId, access token and unionId. A 200
 * reply goes to onLoginSuccess as login type 3, with the unionId as the extra value.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class WxAutoLoginCallback extends StringCallback {

    final BaseLoginActivity activity;
    private final String accessToken;
    private final String openId;
    private final String unionId;


    /**
     * Strings arrive in the order openId, access token, unionId.
     */
    WxAutoLoginCallback(BaseLoginActivity baseloginactivity, String s,
                        String s1, String s2) {
        super();
        activity = baseloginactivity;
        openId = s;
        accessToken = s1;
        unionId = s2;
    }


    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }



    public void handleResponse(String response, int id){
        BaseResponse rb = BaseResponse.parse(response);
        // Any other status is dropped without a message, as in the QQ auto login.
        if (rb.getStatus() == 200)
            activity.onLoginSuccess(rb, openId, accessToken, 3,
                    unionId);
    }



    @Override
    public void onError(Call call, Exception e, int id) {
        // Only the error message is printed; the user sees nothing.
        System.err.println((e == null ? "auto wx login error" : e.getMessage()));
    }


}
