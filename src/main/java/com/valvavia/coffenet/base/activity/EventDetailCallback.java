/*
 * Fills EventDetailActivity from the server reply. The loading indicator is hidden on both error
 * and response. On status 200, the parsed CoffenetBean is stored in activity.coffenet, and its
 * address and title are written to addrView and businessView. Errors and other statuses change no
 * views and show no message.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class EventDetailCallback extends StringCallback {

    final EventDetailActivity activity;

    EventDetailCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.hideLoading();
    }

    @Override
    public void onResponse(String response, int id) {
        activity.hideLoading();

        BaseResponse resp = BaseResponse.parse(response);
        if (resp.getStatus() == 200) {
            activity.coffenet = resp.parseData(CoffenetBean.class);
            activity.addrView.setText(activity.coffenet.getAddress());
            activity.businessView.setText(activity.coffenet.getTitle());

        }
    }
}
