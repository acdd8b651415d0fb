package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Loads the net bar info for the match detail screen and may open the sign dialog.
 */
class CoffenetBeanCallback extends StringCallback {
    final MatchDetailActivity activity;

    CoffenetBeanCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void parseResponse(String json, int id) {
        ApiResponse response = ApiResponse.parseStatusResponse(json);
        // Only status 200 replaces signedCoffenet; any other status leaves the previous value in
        // place.
        if (response.getStatus() == 200) {
            activity.signedCoffenet = response.parseData(CoffenetBean.class);

            // The sign dialog is opened only when the info parsed, a role has been chosen and no
            // sign dialog is already pending.
            if (activity.signedCoffenet != null && activity.gameRole != null && !activity.signing) {
                activity.showSignUpInfo();
            }
        }
    }

    /**
     * Request failures are ignored: signedCoffenet stays as it was and no dialog is shown.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        parseResponse(response, id);
    }
}
