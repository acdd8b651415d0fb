/*
 * Sets the apply button of MatchDetailActivity from the sign-up info: onResponse forwards to
 * onApplyInfoLoaded, which on status 200 stores the parsed MatchApplyInfoBean in applyInfo.
 * Network errors and other statuses leave the button as it was.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MatchApplyInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MatchApplyInfoCallback extends StringCallback {
    final MatchDetailActivity activity;

    MatchApplyInfoCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void onApplyInfoLoaded(String result, int id) {
        ApiResponse resp = ApiResponse.parseStatusResponse(result);
        if (resp.getStatus() == 200) {
            activity.applyInfo = resp.parseData(MatchApplyInfoBean.class);
            if (activity.applyInfo != null) {
                // With info present, matchState 2 loads the rank instead of touching the button;
                // any other state shows the button labeled "报名信息".
                if (activity.matchState == 2) {
                    activity.loadMyRank();
                } else {
                    activity.applyButton.setText("报名信息");
                    activity.applyButton.setVisibility(View.VISIBLE);
                }
            } else {
                // With no info, states 2 and 3 hide the button; every other state shows it labeled
                // "去报名".
                if (activity.matchState == 2
                        || activity.matchState == 3) {
                    activity.applyButton.setVisibility(View.GONE);
                } else {
                    activity.applyButton.setText("去报名");
                    activity.applyButton.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        onApplyInfoLoaded(response, id);
    }
}
