/*
 * Handles the balance reply for MyScoreActivity. On status 200 with a parsed ScoreBean, it updates
 * MApplication.myScore and shows the score as text. Other statuses, a null bean and network errors
 * leave the view unchanged.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.jfshop.mode.ScoreBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 积分信息的回调。
 * 
 */
class MyScoreBalanceCallback extends StringCallback {
	final MyScoreActivity myScoreActivity;

	MyScoreBalanceCallback(MyScoreActivity myScoreActivity) {
		this.myScoreActivity = myScoreActivity;
	}

	void handleBalanceResponse(String response, int id) {
		final ApiResponse resp = ApiResponse.parseStatusResponse(response);
		if (resp.getStatus() == 200) {
			final ScoreBean bean = resp.parseData(ScoreBean.class);
			if (bean != null) {
				MApplication.myScore = bean.getScore();
				// Appending an empty string converts the score to a string before it is displayed.
				myScoreActivity.scoreView.setText(bean.getScore() + "");
			}
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {

	}

	@Override
	public void onResponse(String response, int id) {
		this.handleBalanceResponse(response, id);
	}
}
