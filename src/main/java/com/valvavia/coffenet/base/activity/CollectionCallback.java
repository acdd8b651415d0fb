/*
 * Handles the reply to a collection request for MatchDetailActivity: on status 200 the returned
 * data string sets both the stored collectId and the icon. Network errors and other statuses
 * change nothing.
 */
package com.valvavia.coffenet.base.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CollectionCallback extends StringCallback {
    final MatchDetailActivity activity;

    CollectionCallback(MatchDetailActivity activity) {
        this.activity = activity;
    }

    public void onCollectionChanged(String result, int id) {
        ApiResponse resp = ApiResponse.parseStatusResponse(result);
        if (resp.getStatus() == 200) {
            String data = resp.getData();
            // A data value of exactly "true" sets collectId to -1 and the pressed icon; any other
            // value, null included, sets 1 and the plain icon.
            activity.collectId = "true".equals(data) ? -1 : 1;
            activity.collectIcon.setImageResource("true".equals(data) ? R.drawable.icon_collection_pressed : R.drawable.icon_collection);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
        onCollectionChanged(response, id);
    }
}
