/*
 * Fills the detail screen's match list from the server reply. Status 200 shows the list and passes
 * the parsed MatchBean list to updateMatchList. Any other status or a network error hides the
 * list. The progress dialog is dismissed on every path.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.view.View;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class MatchListCallback extends StringCallback {
    final CoffenetDetailActivityV3 activity;

    MatchListCallback(CoffenetDetailActivityV3 activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
        CommonUtils.dismissDialog();
        if (apiResponse.getStatus() == 200) {
            // The list is shown before parsing, so a JSON error leaves it visible with whatever it
            // held before; the error is only printed.
            activity.matchList.setVisibility(View.VISIBLE);
            try {
                List<MatchBean> list = apiResponse.parseList(MatchBean.class);
                activity.updateMatchList(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.matchList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.matchList.setVisibility(View.GONE);
        CommonUtils.dismissDialog();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }
}
