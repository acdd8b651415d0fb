package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

class SendCodeCallback extends StringCallback {
    final BindPhoneActivity activity;

    SendCodeCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        activity.hideLoading();
        activity.showToast(activity.getString(R.string.toast_network_error));
    }

    @Override
    public void onResponse(String response, int id) {
        handleSendCodeResponse(response, id);
    }

    public void handleSendCodeResponse(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        activity.hideLoading();
        if (baseResponse.getStatus() == 200) {
            activity.showToast(activity.getString(R.string.toast_success_get_code));
            activity.canSendCode = false;
            activity.codeButton.setEnabled(activity.canSendCode);
            activity.codeTimer.start();
        } else {
            activity.showToast(baseResponse.getInfo());
        }
    }
}
