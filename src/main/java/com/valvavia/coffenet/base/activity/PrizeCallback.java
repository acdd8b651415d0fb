package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PrizeCallback extends StringCallback {
    final AcceptPrizeActivity activity;

    PrizeCallback(AcceptPrizeActivity paramAcceptPrizeActivity) {
        this.activity = paramAcceptPrizeActivity;
    }

    public void handlePrizeResult(String paramString, int paramInt) {
        // Loading is hidden before parsing so it ends on every response.
        this.activity.hideLoading();
        BaseResponse localBaseResponse = BaseResponse.parse(paramString);
        // Success and failure log separate analytics events; failures also show the server's info
        // text.
        if (localBaseResponse.getStatus() == 200) {
            MobclickAgent.onEvent(this.activity, "event_prize_success");
            this.activity.showPrizeDialog();
        } else {
            MobclickAgent.onEvent(this.activity, "event_prize_fail");
            this.activity.showToast(localBaseResponse.getInfo());
        }
    }

    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
        this.activity.hideLoading();
        this.activity.showToast("网络错误");
        MobclickAgent.onEvent(this.activity, "event_prize_fail");
    }

    @Override
    public void onResponse(String paramObject, int paramInt) {
        handlePrizeResult(paramObject, paramInt);
    }
}
