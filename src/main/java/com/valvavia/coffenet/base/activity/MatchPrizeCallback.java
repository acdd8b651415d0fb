/*
 * Passes the user's prize record for the match to activity.showPrizeStatus on a 200 response;
 * other statuses and network errors are ignored.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.MyMatchPrizeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MatchPrizeCallback extends StringCallback {
    final MatchDetailActivity activity;

    MatchPrizeCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void handleMatchPrize(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            MyMatchPrizeBean myMatchPrizeBean = baseResponse.parseData(MyMatchPrizeBean.class);
            // Unlike the other callbacks, the bean is not checked here, so showPrizeStatus gets
            // whatever parseData returns, null included.
            this.activity.showPrizeStatus(myMatchPrizeBean);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        handleMatchPrize(response, id);
    }
}
