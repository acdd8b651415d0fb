/*
 * Applies one page of joined groups to MatchMyGroupFragment. The spinner is stopped on every
 * response. On status 200 the data is parsed as a list, the adapter gets the server time, and the
 * page is shown. Another status shows the server's info text. Afterwards an empty adapter shows
 * error state 1, and any rows clear the error view.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class MyGroupPageCallback extends StringCallback {
    final MatchMyGroupFragment fragment;

    MyGroupPageCallback(MatchMyGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        handleMyGroupPage(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        fragment.stopRefreshing();
        // A failed later page undoes loadNextPage's increment. Error state 2 is then shown even if
        // rows are already listed, unlike GroupPageCallback.
        if (fragment.pageIndex > 0) {
            fragment.pageIndex--;
        }
        fragment.errorView.showErrorState(2);
    }

    public void handleMyGroupPage(String response, int id) {
        BaseResponse mode = BaseResponse.parse(response);
        fragment.stopRefreshing();
        if (mode.getStatus() == 200) {
            try {
                List<MatchGroupBean> list = mode.parseList(MatchGroupBean.class);
                // Set before the new list reaches the adapter.
                fragment.adapter.setCurrentTime(mode.getSysTime());
                fragment.showGroups(list);
                // Past page 0, the toast needs the page marked last and empty or null.
                if (fragment.pageIndex > 0 && mode.isLast() && (list == null || list.size() == 0)) {
                    fragment.showToast("无更多数据");
                }
            } catch (JSONException e) {
                // A parse failure leaves the adapter unchanged and still falls through to the
                // empty check below.
                e.printStackTrace();
            }
        } else {
            fragment.showToast(mode.getInfo());
        }
        if (fragment.adapter.getCount() == 0) {
            fragment.errorView.showErrorState(1);
        } else {
            fragment.errorView.clearStatus();
        }
    }
}
