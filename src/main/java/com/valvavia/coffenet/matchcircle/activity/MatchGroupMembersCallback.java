/*
 * Handles the member-list reply for the members screen: it ends both the progress state and the
 * loading indicator. On status 200 it shows the parsed users and reveals the search layout;
 * otherwise it shows the server's message.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.view.View;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.user.bean.UserInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class MatchGroupMembersCallback extends StringCallback {
	final MatchGroupMembersActivity activity;

	MatchGroupMembersCallback(MatchGroupMembersActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(String response, int id) {
		activity.onCancel();
		activity.stopLoading();
		ApiResponse data = ApiResponse.parseStatusResponse(response);
		if (data.getStatus() == 200) {
			try {
				List<UserInfoBean> list = data.parseList(UserInfoBean.class);
				activity.showMembers(list);
				// Reached only after the list parsed, so a JSON error leaves the search layout as
				// it was.
				activity.searchLayout.setVisibility(View.VISIBLE);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			activity.onConfirm(data.getInfo());
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.onCancel();
		activity.stopLoading();
	}
}
