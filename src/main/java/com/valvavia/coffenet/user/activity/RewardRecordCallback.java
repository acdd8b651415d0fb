package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.user.bean.RewardRecordBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class RewardRecordCallback extends StringCallback {
    final RewardRecordActivity activity;

    RewardRecordCallback(RewardRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        activity.errorView.showErrorState(2);
        activity.finishRefresh();
        if (activity.page > 0) {
            activity.page--;
        }
    }

    @Override
    public void onResponse(String response, int id) {
        handleRewardList(response, id);
    }

    public void handleRewardList(String response, int id) {
        activity.finishRefresh();
        BaseResponse baseResponse = BaseResponse.parse(response);
        List<RewardRecordBean> list = null;
        if (baseResponse.getStatus() == 200) {
            try {
                list = baseResponse.parseList(RewardRecordBean.class);
                activity.adapter.appendRecords(activity.page, list);
                if (activity.page > 0 && baseResponse.isLast()
                        && (list == null || list.size() == 0)) {
                    activity.showToast("无更多数据");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (activity.adapter.getCount() == 0) {
            activity.errorView.showErrorState(1);
        } else {
            activity.errorView.clearStatus();
        }
    }
}
