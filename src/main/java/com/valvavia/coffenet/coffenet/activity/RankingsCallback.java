/*
 * Applies a rankings reply to the bar rankings screen. Refreshing stops first. A status-200 reply
 * passes the parsed list and pageIndex to setRankings, and any other status shows the server
 * message. Then the error view shows state 1 if the adapter is empty and is cleared otherwise.
 */
package com.valvavia.coffenet.coffenet.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.coffenet.bean.RankingsBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class RankingsCallback extends StringCallback {
    final BarRankingsActivity activity;

    RankingsCallback(BarRankingsActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
        activity.stopRefreshing();
        if (apiResponse.getStatus() == 200) {
            try {
                List<RankingsBean> list = apiResponse.parseList(RankingsBean.class);
                activity.setRankings(list, activity.pageIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.onConfirm(apiResponse.getInfo());
        }
        // 1: empty list, 2: request failed
        if (activity.rankingsAdapter.getCount() == 0) {
            activity.errorView.showErrorState(1);
        } else {
            activity.errorView.clearStatus();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.stopRefreshing();
        // A failed request moves pageIndex back by one, never below 0: 3 becomes 2, but 0 stays 0.
        // After that, error state 2 shows the failure.
        if (activity.pageIndex > 0) {
            activity.pageIndex--;
        }
        activity.errorView.showErrorState(2);
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
