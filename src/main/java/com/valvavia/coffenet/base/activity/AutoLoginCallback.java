/*
 * Handles the server reply to an automatic login with saved credentials. A reply whose parsed
 * status is 200 goes to the login activity's success path, together with the same username and
 * password this callback was built with.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AutoLoginCallback extends StringCallback{
    final BaseLoginActivity activity;

    private final String username;
    private final String password;

    AutoLoginCallback(BaseLoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        String errorMessage = "auto qq login error";
        if (null != error) {
            errorMessage = error.getMessage();
        }
        // Errors are only printed to standard error and never reach the activity. Replies with a
        // status other than 200 are ignored in the same way.
        System.err.println(errorMessage);
    }

    @Override
    public void onResponse(String response, int id) {
        BaseResponse apiResponse = BaseResponse.parse(response);
        if (apiResponse.getStatus() == 200) {
            // The fixed 1 and empty string are passed unchanged on every successful auto login.
            activity.onLoginSuccess(apiResponse, username, password, 1, "");
        }
    }
}
