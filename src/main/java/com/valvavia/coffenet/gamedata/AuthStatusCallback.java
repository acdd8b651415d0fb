/*
 * HTTP string callback bound to a GameRoleDetailActivity. Both paths first hide the loading
 * indicator. A failed request shows the network-error toast. A reply always shows the server's
 * info text, and on success it also broadcasts and closes the screen.
 */
package com.valvavia.coffenet.gamedata;

import android.content.Intent;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Reply to game/remove. On success the role is gone: the mine page is told through
 * "remove_game_role" and the role screen closes.
 */
class AuthStatusCallback extends StringCallback {

	final GameRoleDetailActivity activity;

	AuthStatusCallback(GameRoleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.hideLoading();
		activity.showToast(activity.getString(R.string.toast_network_error));
	}

	@Override
	public void onResponse(String response, int id) {
		activity.hideLoading();
		BaseResponse baseResponse = BaseResponse.parse(response);
		activity.showToast(baseResponse.getInfo());
		// Only status 200 counts as success; any other status leaves the screen open with just the
		// server's message shown.
		if (baseResponse.getStatus() == 200) {
			activity.sendBroadcast(new Intent("remove_game_role"));
			activity.finish();
		}
	}
}
