/*
 * Loads a bar's details into the detail activity. A status-200 reply replaces activity.bar with
 * the parsed bean and sets the follow icon from its follow flag. Any other status or a network
 * error leaves the previous bar and icon in place, and the progress dialog is dismissed on every
 * path.
 */
package com.valvavia.coffenet.coffenet.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class DetailCallback extends StringCallback {
    final CoffenetDetailActivityV3 activity;

    DetailCallback(CoffenetDetailActivityV3 activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
        CommonUtils.dismissDialog();
        if (apiResponse.getStatus() == 200) {
            // The call, map and match-item listeners read activity.bar when clicked, so they use
            // this bean from now on.
            activity.bar = apiResponse.parseData(CoffenetBean.class);
            activity.attentionView.setBackgroundResource(activity.bar
                    .isFollow() ? R.drawable.icon_collection_pressed
                    : R.drawable.icon_collocation);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        CommonUtils.dismissDialog();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
