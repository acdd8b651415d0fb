/*
 * Loads prize data for MatchDetailActivity: onResponse forwards the body to onPrizeLoaded, which
 * parses a MyMatchPrizeBean and hands it to showPrizeStatus. On network errors and other statuses
 * showPrizeStatus is not called, so the prize display keeps its previous state.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MyMatchPrizeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MyMatchPrizeCallback extends StringCallback {
    final MatchDetailActivity activity;

    MyMatchPrizeCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void onPrizeLoaded(String result, int id) {
        ApiResponse resp = ApiResponse.parseStatusResponse(result);
        if (resp.getStatus() == 200) {
            MyMatchPrizeBean bean = resp.parseData(MyMatchPrizeBean.class);
            // Only a 200 status reaches showPrizeStatus, and the bean goes in exactly as parsed.
            activity.showPrizeStatus(bean);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        onPrizeLoaded(response, id);
    }
}
