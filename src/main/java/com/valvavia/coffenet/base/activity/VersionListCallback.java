/*
 * Loads a page of version entries for VersionInfoActivity: onResponse forwards the body to
 * onVersionsLoaded. That method calls onCancel and stopRefresh on every reply before checking the
 * status. On status 200 it hands the parsed list, with the current page number, to the adapter's
 * updateVersions.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.VersionInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class VersionListCallback extends StringCallback {
    final VersionInfoActivity activity;

    VersionListCallback(VersionInfoActivity activity) {
        this.activity = activity;
    }

    public void onVersionsLoaded(String result, int id) {
        ApiResponse resp = ApiResponse.parseStatusResponse(result);
        activity.onCancel();
        activity.stopRefresh();
        if (resp.getStatus() == 200) {
            try {
                List<VersionInfoBean> list = resp.parseList(VersionInfoBean.class);
                activity.adapter.updateVersions(activity.page, list);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // errorText shows whenever the adapter ends up empty, whatever the status or parse
        // outcome.
        activity.errorText.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.onCancel();
        activity.stopRefresh();
        // A failed request steps page back by one and never below 0: a failure at page 3 leaves 2,
        // and page 0 stays 0.
        if (activity.page > 0) {
            activity.page--;
        }
    }

    @Override
    public void onResponse(String response, int id) {
        onVersionsLoaded(response, id);
    }
}
