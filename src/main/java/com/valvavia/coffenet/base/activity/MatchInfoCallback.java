/*
 * Stores the signed-up venue from a 200 response in activity.signedCoffenet, replacing any earlier
 * value, even with null.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MatchInfoCallback extends StringCallback {
    final MatchDetailActivity activity;

    MatchInfoCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void handleMatchInfo(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            this.activity.signedCoffenet = baseResponse.parseData(CoffenetBean.class);
            // GameRoleCallback type 0 makes the mirror check, so the sign-up info appears once
            // both the venue and the game role are loaded, from whichever response comes second,
            // unless a sign-up is in progress.
            if ((this.activity.signedCoffenet != null) && (this.activity.gameRole != null) && (!this.activity.signing)) {
                this.activity.showSignUpInfo();
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        handleMatchInfo(response, id);
    }
}
