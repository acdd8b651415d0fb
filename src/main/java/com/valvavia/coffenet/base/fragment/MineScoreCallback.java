/*
 * Handles the HTTP reply that carries the user's score for MineFragment. On status 200 with a
 * parsed ScoreBean, the score is stored in MApplication.myScore and shown in scoreView. Any other
 * reply, and a failed request, changes nothing.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.jfshop.mode.ScoreBean;
import com.zhy.http.okhttp.callback.StringCallback;

class MineScoreCallback extends StringCallback {
	final MineFragment fragment;
	
	MineScoreCallback(MineFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		// Not handled
	}

	public void showScore(String data, int identifier) {
		ApiResponse response = ApiResponse.parseStatusResponse(data);
		if (response.getStatus() == 200) {
			ScoreBean score = response.parseData(ScoreBean.class);
			// If parseData returns null, both the stored score and the displayed text stay
			// unchanged.
			if (score != null) {
				MApplication.myScore = score.getScore();
				fragment.scoreView.setText(new StringBuilder().append(score
						.getScore()).toString());
			}
		}
	}
	@Override
	public void onResponse(String response, int id) {
		showScore(response, id);
	}

}
