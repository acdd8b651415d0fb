/*
 * Loads the user's match list into MyMatchListActivityV2. On a 200 reply, the server time goes to
 * the adapter and the parsed MatchBean list is handed to the activity. The loading view then shows
 * state 1 if the adapter is empty, or hides otherwise.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class MatchListCallback extends StringCallback {

    final MyMatchListActivityV2 activity;

    MatchListCallback(MyMatchListActivityV2 matchListActivityV2) {
        super();
        activity = matchListActivityV2;
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        List matchBeanList;
        BaseResponse rb = BaseResponse.parse(response);
        CommonUtils.dismissDialog();
        if (rb.getStatus() == 200) {
            try {
                matchBeanList = rb.parseList(MatchBean.class);
                activity.adapter.setSysTime(rb.getSysTime());
                MyMatchListActivityV2.access$2800(activity, matchBeanList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The empty check also runs after failed statuses and parse errors, so a failed first load
        // ends in state 1 as well.
        if (activity.adapter.getCount() == 0) {
            activity.loadingView.showState(1);
        } else {
            activity.loadingView.hide();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Transport errors only close the shared dialog; the loading view keeps its current state.
        e.printStackTrace();
        CommonUtils.dismissDialog();
    }
}
