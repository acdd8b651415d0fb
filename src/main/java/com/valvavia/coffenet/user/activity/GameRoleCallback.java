/*
 * Fills the user-info screen's game-role views. A 200 reply is parsed as a GameRoleBean list,
 * which goes to the role adapter, and the first role is shown through loadGameRole. JSON parse
 * errors are printed and skipped.
 */
package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.user.bean.GameRoleBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class GameRoleCallback extends StringCallback {
	final UserInfoActivity userInfoActivity;
	
	GameRoleCallback(UserInfoActivity activity) {
		userInfoActivity = activity;
	}

	public void handleGameRoleResponse(String response, int id) {
		ApiResponse statusResponse = ApiResponse.parseStatusResponse(response);
		if (statusResponse.getStatus() == 200) {
			System.out.println("获取游戏角色：" + response);
			try {
				List<GameRoleBean> roleList = statusResponse.parseList(GameRoleBean.class);
				// A null or empty list keeps whatever roles the adapter already had.
				if (roleList != null && roleList.size() != 0) {
					userInfoActivity.gameRoleAdapter.setRoles(roleList);
					userInfoActivity.loadGameRole(roleList.get(0));
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}
		// The scroll back to the top runs after every reply, whatever its status.
		userInfoActivity.scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * Network errors leave the screen as it was, scroll position included.
	 */
	public void onError(Call call, Exception e, int id) {
	}

	public void onResponse(String response, int id) {
		handleGameRoleResponse(response, id);
	}
}
