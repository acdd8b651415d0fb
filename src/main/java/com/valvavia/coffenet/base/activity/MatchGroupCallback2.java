/*
 * Fetches the match group list for BaseLoginActivity and stores it in MatchGroupCache. The cache
 * write runs on a separate thread through MatchGroupSaveRunnable, so it stays off the callback's
 * thread.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class MatchGroupCallback2 extends StringCallback {

    final BaseLoginActivity activity;

    MatchGroupCallback2(BaseLoginActivity baseloginactivity) {
        super();
        activity = baseloginactivity;
    }


    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }


    public void handleResponse(String response, int id) {
        // The loading indicator is hidden before parsing, so it closes on success and failure
        // alike.
        activity.hideLoading();
        BaseResponse baseResponse = BaseResponse.parse(response);
        if (baseResponse.getStatus() == 200) {
            try {
                // A parse error is only printed; nothing is cached and no message is shown.
                List list = baseResponse.parseList(MatchGroupBean.class);
                new Thread(new MatchGroupSaveRunnable(this, list)).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A non-200 reply shows the server's info text and caches nothing.
            activity.showToast(baseResponse.getInfo());
            return;
        }
    }


    @Override
    public void onError(Call call, Exception e, int id) {


    }

}
