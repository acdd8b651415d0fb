/*
 * Feeds a page of version history from the server into VersionInfoActivity's adapter. Loading and
 * refresh indicators stop on every reply and every error. The error text is shown whenever the
 * adapter ends up empty after a reply.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.base.mode.VersionInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class VersionInfoCallback extends StringCallback {

	final VersionInfoActivity activity;

	VersionInfoCallback(VersionInfoActivity versionInfoActivity) {
		super();
		activity = versionInfoActivity;
	}

	@Override
	public void onResponse(String response, int id) {
		handleResponse(response, id);
	}

    public void handleResponse(String response, int id) {
        List historyBeans;
        BaseResponse baseResponse = BaseResponse.parse(response);
        activity.hideLoading();
        activity.stopRefresh();
        if (baseResponse.getStatus() == 200) {
            try {
                historyBeans = baseResponse.parseList(VersionInfoBean.class);
                activity.adapter.updateVersions(activity.page, historyBeans);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after failed statuses and parse errors too, so an empty first load still shows the
        // error text. A transport error from onError leaves its visibility unchanged.
        activity.errorText.setVisibility(activity.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.hideLoading();
        activity.stopRefresh();
    }
}
