package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Stores the parsed CoffenetBean in signedCoffenet and shows sign-up info once gameRole is also
 * known.
 */
class MatchInfoCallback extends StringCallback {
    final MatchDetailActivity activity;

    MatchInfoCallback(MatchDetailActivity paramMatchDetailActivity) {
        this.activity = paramMatchDetailActivity;
    }

    public void handleMatchInfo(String paramString, int paramInt) {
        BaseResponse localBaseResponse = BaseResponse.parse(paramString);
        if (localBaseResponse.getStatus() == 200) {
            this.activity.signedCoffenet = localBaseResponse.parseData(CoffenetBean.class);
            // Either this response or the role response may arrive last, so whichever finishes
            // second shows the info; signing blocks a repeat.
            if ((this.activity.signedCoffenet != null) && (this.activity.gameRole != null) && (!this.activity.signing)) {
                this.activity.showSignUpInfo();
            }
        }
    }

    /**
     * Errors are ignored, so signedCoffenet keeps its previous value.
     */
    @Override
    public void onError(Call paramCall, Exception paramException, int paramInt) {
    }

    @Override
    public void onResponse(String paramObject, int paramInt) {
        handleMatchInfo(paramObject, paramInt);
    }
}
