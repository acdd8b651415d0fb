/*
 * Handles the prize-claim result for AcceptPrizeActivity. The loading indicator is hidden first on
 * every outcome. Success logs "event_prize_success" and opens the prize dialog. A non-200 status
 * logs "event_prize_fail" and shows the server's message, and a network error logs the same
 * failure event with a generic network-error toast.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PrizeCallback extends StringCallback {
    final AcceptPrizeActivity activity;

    PrizeCallback(AcceptPrizeActivity activity) {
        this.activity = activity;
    }

    public void handlePrizeResult(String response, int id) {
        this.activity.hideLoading();
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            MobclickAgent.onEvent(this.activity, "event_prize_success");
            this.activity.showPrizeDialog();
        } else {
            MobclickAgent.onEvent(this.activity, "event_prize_fail");
            this.activity.showToast(baseResponse.getInfo());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.hideLoading();
        this.activity.showToast("网络错误");
        MobclickAgent.onEvent(this.activity, "event_prize_fail");
    }

    @Override
    public void onResponse(String response, int id) {
        handlePrizeResult(response, id);
    }
}
