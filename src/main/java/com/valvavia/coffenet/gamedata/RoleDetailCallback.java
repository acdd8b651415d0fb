/*
 * Handles the role-detail response. On status 200 it stores the parsed detail, starts the
 * battle-list request, then fills the detail views. Any other status hides loading and passes the
 * server's info message to onConfirm. A network error hides loading and stops refreshing but shows
 * no message.
 */
package com.valvavia.coffenet.gamedata;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RoleDetailCallback extends StringCallback {

	final GameRoleDetailActivity activity;

	RoleDetailCallback(GameRoleDetailActivity activity) {
		this.activity = activity;
	}

	public void applyRoleDetail(String response, int id) {

		activity.stopRefreshing();

		ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);

		if (apiResponse.getStatus() == 200) {
			// Stored on the activity before loadBattles runs, so later code can read it from
			// there.
			activity.roleDetail = apiResponse.parseData(LolRoleDetailBean.class);
			activity.loadBattles();
			activity.fillRoleDetail(activity.roleDetail);
		} else {
			// Loading is hidden only on this path and in onError; the success path leaves it to
			// the battle-list load.
			activity.hideLoading();
			activity.onConfirm(apiResponse.getInfo());
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.hideLoading();
		activity.stopRefreshing();
	}

	@Override
	public void onResponse(String response, int id) {
		applyRoleDetail(response, id);
	}

}
