package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

class BindPhoneCallback extends StringCallback {
    final BindPhoneActivity activity;

    BindPhoneCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        activity.showToast("网络错误");
    }

    @Override
    public void onResponse(String response, int id) {
        handleBindPhoneResponse(response, id);
    }

    public void handleBindPhoneResponse(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            activity.showToast("绑定成功");
        } else {
            activity.showToast(baseResponse.getInfo());
        }
    }
}
