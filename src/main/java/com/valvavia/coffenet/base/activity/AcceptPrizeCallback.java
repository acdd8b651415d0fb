/*
 * Handles the server reply to a prize-accept request from AcceptPrizeActivity: onResponse passes
 * the body to onPrizeAccepted, which calls onCancel on the activity before parsing the status. It
 * then logs a success or fail analytics event and shows either the prize dialog or the server's
 * message.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class AcceptPrizeCallback extends StringCallback {
    final AcceptPrizeActivity activity;

    AcceptPrizeCallback(AcceptPrizeActivity activity) {
        this.activity = activity;
    }

    public void onPrizeAccepted(String result, int id) {
        activity.onCancel();
        ApiResponse resp = ApiResponse.parseStatusResponse(result);

        // Only status 200 counts as success; any other status passes the server's info text to
        // onConfirm.
        if (resp.getStatus() == 200) {
            MobclickAgent.onEvent(activity, "event_prize_success");
            activity.showPrizeDialog();
        } else {
            MobclickAgent.onEvent(activity, "event_prize_fail");
            activity.onConfirm(resp.getInfo());
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A network error also logs the fail event, after showing a fixed network-error message.
        activity.onCancel();
        activity.onConfirm("网络错误");
        MobclickAgent.onEvent(activity, "event_prize_fail");

    }

    @Override
    public void onResponse(String response, int id) {
        onPrizeAccepted(response, id);
    }
}
