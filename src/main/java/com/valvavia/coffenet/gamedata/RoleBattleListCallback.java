/*
 * Handles the HTTP string response for a role's battle list. On status 200 it replaces or appends
 * adapter rows depending on the activity's pageIndex. Both the success and error paths dismiss the
 * dialog and stop the refresh indicator first.
 */
package com.valvavia.coffenet.gamedata;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;

class RoleBattleListCallback extends StringCallback {

	final GameRoleDetailActivity activity;

	RoleBattleListCallback(GameRoleDetailActivity activity) {
		this.activity = activity;
	}

	public void applyBattleList(String response, int id) {
		// Runs before the status check, so the dialog closes even when the status is not 200.
		CommonUtils.dismissDialog();
		activity.stopRefreshing();

		ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);

		if (apiResponse.getStatus() == 200) {
			try {
				// Page 0 is a fresh load and replaces the list; any later page is appended.
				if (activity.pageIndex == 0) {
					activity.battleAdapter.setBattles(apiResponse.parseList(BattleBean.class));
				} else {
					activity.battleAdapter.appendBattles(apiResponse.parseList(BattleBean.class));
				}
			} catch (JSONException e) {
				// A parse failure is only logged, and the adapter keeps its earlier rows.
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		CommonUtils.dismissDialog();
		activity.stopRefreshing();
	}

	@Override
	public void onResponse(String response, int id) {
		applyBattleList(response, id);
	}

}
