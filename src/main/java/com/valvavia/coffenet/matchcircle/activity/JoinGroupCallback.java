/*
 * Handles the reply to a join request. On status 200 it confirms, caches the group held on the
 * activity, opens the chat and broadcasts MatchMyGroupFragment.ACTION_APPLY; otherwise it shows
 * the server's message.
 */
package com.valvavia.coffenet.matchcircle.activity;

import android.content.Intent;

import com.valvavia.coffenet.base.cache.MatchGroupCache;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.matchcircle.fragment.MatchMyGroupFragment;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class JoinGroupCallback extends StringCallback {
	final MatchCircleDetailActivity activity;

	JoinGroupCallback(MatchCircleDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(String response, int id) {
		activity.onCancel();
		ApiResponse data = ApiResponse.parseStatusResponse(response);
		if (data.getStatus() == 200) {
			activity.onConfirm("加入成功");
			// Caches whatever activity.group holds, which the detail reply sets.
			new MatchGroupCache(activity).putGroup(activity.group);
			activity.openChat();
			activity.sendBroadcast(new Intent(MatchMyGroupFragment.ACTION_APPLY));
		} else {
			activity.onConfirm(data.getInfo());
		}

	}

	@Override
	public void onError(Call call, Exception e, int id) {
		// A failed request only dismisses the progress state; no message is shown.
		activity.onCancel();
	}
}
