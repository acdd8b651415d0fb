package com.valvavia.coffenet.matchcircle.activity;

import com.valvavia.coffenet.matchcircle.bean.MatchCircleBean;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Fills the circle list screen. Loading and the list's refresh and load-more are stopped before
 * parsing, so they stop on success, on a failure status and on a network error.
 */
class MatchCircleListCallback extends StringCallback {

    final MatchCircleListActivity listActivity;

    MatchCircleListCallback(MatchCircleListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onResponse(String response, int id) {
        handleListResponse(response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        listActivity.hideLoading();
        listActivity.stopLoading();
        if (listActivity.page > 0) {
            listActivity.page--;
        }
    }

    public void handleListResponse(String response, int id) {
        listActivity.hideLoading();
        listActivity.stopLoading();
        BaseResponse mode = BaseResponse.parse(response);
        if (mode.getStatus() == 200) {
            // Only a 200 status is parsed as a MatchCircleBean, and only its content list reaches
            // the screen.
            MatchCircleBean bean = mode.parseData(MatchCircleBean.class);
            List<MatchGroupBean> list = bean.getContent();
            listActivity.showGroups(list);
        } else {
            listActivity.showToast(mode.getInfo());
        }
    }
}
