/*
 * Handles the reply to a group-detail request: it parses the status envelope and dismisses the
 * activity's progress state. On status 200 it stores and binds the group; otherwise it shows the
 * server's message.
 */
package com.valvavia.coffenet.matchcircle.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class GroupDetailCallback extends StringCallback {
	final MatchCircleDetailActivity activity;

	GroupDetailCallback(MatchCircleDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(String response, int id) {
		ApiResponse data = ApiResponse.parseStatusResponse(response);
		activity.onCancel();
		if (data.getStatus() == 200) {
			// Kept on the activity because JoinGroupCallback later caches this same object.
			activity.group = data.parseData(MatchGroupBean.class);
			activity.bindGroup(activity.group);
		} else {
			activity.onConfirm(data.getInfo());
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.onCancel();

		activity.onConfirm(activity.getString(R.string.toast_network_error));
	}
}
