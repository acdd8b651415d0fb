/*
 * Handles the match-detail request for MatchDetailActivity. The shared CommonUtils dialog is
 * dismissed on both error and response. A status-200 reply is parsed into a MatchDetailBean and
 * passed to showMatchDetail.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.MatchDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MatchDetailCallback extends StringCallback {

    final MatchDetailActivity activity;

    MatchDetailCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        CommonUtils.dismissDialog();
    }

    @Override
    public void onResponse(String response, int id) {
        CommonUtils.dismissDialog();

        BaseResponse resp = BaseResponse.parse(response);
        // serverTime is taken from every parsed reply before the status check, so it is updated
        // even when the status is not 200 and no detail is shown.
        activity.serverTime = resp.getSysTime();

        if (resp.getStatus() == 200) {
            MatchDetailBean bean = resp.parseData(MatchDetailBean.class);
            activity.showMatchDetail(bean);
        }
    }
}
