/*
 * Handles the group-member reply: on status 200 it parses the members, shows their count as a
 * label and hands the list to the activity. Network failures show an error message.
 */
package com.valvavia.coffenet.matchcircle.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.matchcircle.bean.GroupMembersBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class GroupMembersCallback extends StringCallback {
	final MatchCircleDetailActivity activity;

	GroupMembersCallback(MatchCircleDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(String response, int id) {
		ApiResponse data = ApiResponse.parseStatusResponse(response);
		activity.onCancel();
		if (data.getStatus() == 200) {
			try {
				List<GroupMembersBean> list = data.parseList(GroupMembersBean.class);
				// The label is left unchanged when parsing yields null, yet showMembers still
				// receives that null.
				if (list != null) {
					activity.membersCountView.setText(new StringBuilder(String.valueOf(list.size())).append("人").toString());
				}

				activity.showMembers(list);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.onCancel();

		activity.onConfirm(activity.getString(R.string.toast_network_error));
	}
}
