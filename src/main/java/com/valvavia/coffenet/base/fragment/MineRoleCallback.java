/*
 * Response handler of MineFragment's role request: it parses the list and stores the first role in
 * the fragment's gameRole field. It draws that role through showGameRole and switches between the
 * bind and bound rows.
 */
package com.valvavia.coffenet.base.fragment;

import android.view.View;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

/**
 * Handles the user's game roles for the mine page. The first role is shown in the bound-role row;
 * with no role the bind row shows instead.
 */
class MineRoleCallback extends StringCallback {
	final MineFragment fragment;

	MineRoleCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		// Not handled
	}

	public void showRoles(String data, int identifier) {
		ApiResponse response = ApiResponse.parseStatusResponse(data);
		// Non-200 statuses and parse errors leave the role rows as they were.
		if (response.getStatus() == 200 && fragment.getActivity() != null) {
			try {
				List<GameRoleBean> roles = response.parseList(GameRoleBean.class);
				// Roles beyond the first are not shown; e.g. with two roles bound, only
				// roles.get(0) appears.
				if (roles != null && roles.size() != 0) {
					fragment.gameRole = roles.get(0);
					fragment.showGameRole(fragment.gameRole);
					fragment.bindRoleLayout.setVisibility(View.GONE);
					fragment.boundRoleLayout.setVisibility(View.VISIBLE);
				} else {
					// Clearing the field keeps it in step with the visible bind row, so no removed
					// role lingers once the list comes back empty.
					fragment.gameRole = null;
					fragment.bindRoleLayout.setVisibility(View.VISIBLE);
					fragment.boundRoleLayout.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResponse(String response, int id) {
		showRoles(response, id);
	}

}
