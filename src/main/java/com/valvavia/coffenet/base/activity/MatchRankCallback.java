/*
 * Handles the reply for a match's rank list. Progress is dismissed on both error and response. On
 * status 200, a non-empty content list from the parsed MatchRankListBean is passed to the
 * activity's rankFragment. Errors, other statuses and empty lists show no message.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MatchRankListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MatchRankCallback extends StringCallback {
    final MatchDetailActivity activity;

    MatchRankCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception error, int id) {
        activity.onCancel();
    }

    @Override
    public void onResponse(String response, int id) {
        ApiResponse jsonResponse = ApiResponse.parseStatusResponse(response);
        // Called before the status check, so the progress indicator closes even when no ranks are
        // shown.
        activity.onCancel();
        if (jsonResponse.getStatus() == 200) {
            MatchRankListBean rankList = jsonResponse.parseData(MatchRankListBean.class);
            // Null or empty data leaves the rank page as it was; a non-empty list goes to the rank
            // page.
            if (rankList == null || rankList.getContent() == null
                    || rankList.getContent().size() == 0) {
                return;
            }
            activity.rankFragment.showRanks(rankList.getContent());
        }
    }
}
