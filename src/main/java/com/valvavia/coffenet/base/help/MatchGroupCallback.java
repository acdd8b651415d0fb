/*
 * Handles the reply to the joined-groups request made by CommonUtils.requestUserGroups. A status
 * of 200 parses the payload into MatchGroupBean items and passes them to a ListSaveTask run on a
 * new thread, so that work stays off the callback thread. Network errors and other statuses are
 * ignored.
 */
package com.valvavia.coffenet.base.help;

import android.content.Context;

import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class MatchGroupCallback extends StringCallback {

    private final Context context;

    MatchGroupCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {

    }

    @Override
    public void onResponse(String response, int id) {
        parseResponse(response, id);
    }

    public void parseResponse(String response, int id) {
        // Parse failures of the list are only logged.
        ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
        if (apiResponse.getStatus() == 200) {
            List<MatchGroupBean> list;
            try {
                list = apiResponse.parseList(MatchGroupBean.class);
                new Thread(new ListSaveTask(this, context, list)).start();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
