/*
 * Handles the HTTP reply for the finished-match list: on success or failure it stops the refresh
 * spinner and sets the fragment's error view from the outcome.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class FinishedMatchCallback extends StringCallback {
    final FinishedMatchListFragment fragment;

    FinishedMatchCallback(FinishedMatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String json, int id) {
        // Stopped first, so the spinner ends even if parsing below fails.
        this.fragment.stopRefresh();
        ApiResponse response = ApiResponse.parseStatusResponse(json);
        if (response.getStatus() == 200) {
            try {
                List<MatchBean> matches = response.parseList(MatchBean.class);
                FinishedMatchListFragment.applyMatches(this.fragment, matches);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Decided by what the adapter holds, not by this reply. A non-200 or unparsable reply
        // still clears the status when earlier rows are listed, while an empty adapter gets state
        // 1.
        if (this.fragment.adapter.getCount() == 0) {
            this.fragment.errorView.showErrorState(1);
        } else {
            this.fragment.errorView.clearStatus();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.fragment.stopRefresh();
        // Set on any transport failure, even when rows are already listed.
        this.fragment.errorView.showErrorState(2);
    }
}
