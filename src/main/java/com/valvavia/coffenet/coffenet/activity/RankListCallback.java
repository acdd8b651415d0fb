/*
 * Applies a rank request's reply to the rank screen. Refreshing stops first. A status-200 reply
 * sets the adapter's sort mode from pageIndex and hands the parsed list to updateRanks with the
 * current selectedIndex. Afterwards, whatever the status, the error view shows state 1 if the
 * adapter is empty and is cleared otherwise. A network error shows state 2.
 */
package com.valvavia.coffenet.coffenet.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.coffenet.bean.BarRankBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class RankListCallback extends StringCallback {
    final CoffenetRankActivity activity;

    RankListCallback(CoffenetRankActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.stopRefreshing();
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
        // A non-200 reply keeps the adapter's old items, so the empty check below reflects what
        // was already shown.
        if (apiResponse.getStatus() == 200) {
            try {
                List<BarRankBean> list = apiResponse.parseList(BarRankBean.class);
                activity.rankAdapter.setSortMode(activity.pageIndex);
                activity.updateRanks(list, activity.selectedIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // 1: empty list, 2: request failed
        if (activity.rankAdapter.getCount() == 0) {
            activity.errorView.showErrorState(1);
        } else {
            activity.errorView.clearStatus();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.stopRefreshing();
        activity.errorView.showErrorState(2);
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
