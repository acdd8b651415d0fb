/*
 * Handles the score query reply for JFShopMainActivity. On status 200 it stores the score in the
 * activity and in MApplication.myScore, then shows it in the surplus view. Status 408 shows zero.
 * Other statuses and network errors change nothing.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.text.Html;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.jfshop.mode.ScoreBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 查询积分的回调。
 * 
 */
class JFShopScoreCallback extends StringCallback {
	final JFShopMainActivity jfShopMainActivity;

	JFShopScoreCallback(JFShopMainActivity jfShopMainActivity) {
		this.jfShopMainActivity = jfShopMainActivity;
	}

	/**
	 * 处理查询积分的回调。
	 */
	void handleScoreResponse(String response, int id) {
		final ApiResponse response2 = ApiResponse.parseStatusResponse(response);
		if (response2.getStatus() == 200) {
			final ScoreBean bship = response2.parseData(ScoreBean.class);
			jfShopMainActivity.score = bship.getScore();
			MApplication.myScore = bship.getScore();
			// Html.fromHtml renders the number in bold red followed by the unit label; for
			// example, a score of 120 shows as a bold red 120.
			jfShopMainActivity.surplusView.setText(Html.fromHtml("<font color='#f2545f'><b>" + bship.getScore() + "</b></font> 战豆"));
		} else if(response2.getStatus() == 408){
			// For 408 only the display changes to a bold zero; the stored score fields keep their
			// previous values.
			jfShopMainActivity.surplusView.setText(Html.fromHtml("<font color='#f2545f'><b>0</b></font> 战豆"));
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		e.printStackTrace();
	}

	@Override
	public void onResponse(String response, int id) {
		this.handleScoreResponse(response, id);
	}
}
