/*
 * Handles the reply to an exit-group request made from MatchCircleDetailActivity. Loading is
 * hidden on every outcome. A status of 200 finishes the screen and sends the action_exit_group
 * broadcast, which the receivers in both group list fragments listen for to reload. Any other
 * status shows the server's info text, and a network error shows a fixed toast.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.content.Intent;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ExitGroupCallback extends StringCallback {

    final MatchCircleDetailActivity detailActivity;

    ExitGroupCallback(MatchCircleDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleExitResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        detailActivity.showToast(detailActivity.getString(R.string.toast_network_error));
        detailActivity.hideLoading();
    }

    public void handleExitResponse(String response, int id) {
        detailActivity.hideLoading();
        BaseResponse mode = BaseResponse.parse(response);
        if (mode.getStatus() == 200) {
            detailActivity.finish();
            detailActivity.sendBroadcast(new Intent("action_exit_group"));
        } else {
            detailActivity.showToast(mode.getInfo());
        }
    }
}
