package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.MyMatchPrizeBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MatchPrizeCallback extends StringCallback {
    final MatchDetailActivity activity;

    MatchPrizeCallback(MatchDetailActivity paramMatchDetailActivity) {
        this.activity = paramMatchDetailActivity;
    }

    public void handleMatchPrize(String paramString, int paramInt) {
        BaseResponse localBaseResponse = BaseResponse.parse(paramString);
        if (localBaseResponse.getStatus() == 200) {
            // The bean is passed on without a null check, so showPrizeStatus must accept null.
            MyMatchPrizeBean localMyMatchPrizeBean = localBaseResponse.parseData(MyMatchPrizeBean.class);
            this.activity.showPrizeStatus(localMyMatchPrizeBean);
        }
    }

    /**
     * Errors and non-200 responses leave the prize status unchanged.
     */
    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
    }

    @Override
    public void onResponse(String paramObject, int paramInt) {
        handleMatchPrize((String) paramObject, paramInt);
    }
}
