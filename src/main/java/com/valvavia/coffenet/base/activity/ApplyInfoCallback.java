/*
 * Sets the apply button from the user's application record for the match. On a 200 response the
 * parsed MatchApplyInfoBean is stored in activity.applyInfo, null included, and the button then
 * depends on that record and activity.matchState. Non-200 responses and network errors leave both
 * untouched.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.MatchApplyInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ApplyInfoCallback extends StringCallback {
    final MatchDetailActivity activity;

    ApplyInfoCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void handleApplyInfo(String response, int id) {
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            this.activity.applyInfo = baseResponse.parseData(MatchApplyInfoBean.class);
            if (this.activity.applyInfo != null) {
                // With a record, state 2 loads the user's rank instead of changing the button;
                // other states show "报名信息" for the sign-up info.
                if (this.activity.matchState == 2) {
                    this.activity.loadMyRank();
                } else {
                    this.activity.applyButton.setText("报名信息");
                    this.activity.applyButton.setVisibility(View.VISIBLE);
                }
            } else if ((this.activity.matchState == 2) || (this.activity.matchState == 3)) {
                this.activity.applyButton.setVisibility(View.GONE);
            } else {
                this.activity.applyButton.setText("去报名");
                this.activity.applyButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(Call okHttpCall, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        handleApplyInfo(response, id);
    }
}
