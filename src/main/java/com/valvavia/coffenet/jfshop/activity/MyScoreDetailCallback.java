/*
 * Handles the score history reply for MyScoreActivity. On status 200 it parses a list of
 * ScoreDetailBean records and gives it to the adapter. A JSON parse failure is only printed, and
 * the adapter keeps its old records.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.jfshop.mode.ScoreDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;

import okhttp3.Call;

/**
 * 积分收支的回调。
 * 
 */
class MyScoreDetailCallback extends StringCallback {
	final MyScoreActivity myScoreActivity;

	MyScoreDetailCallback(MyScoreActivity myScoreActivity) {
		this.myScoreActivity = myScoreActivity;
	}

	void handleDetailResponse(String response, int id) {
		final ApiResponse resp = ApiResponse.parseStatusResponse(response);
		if (resp.getStatus() == 200) {
			try {
				myScoreActivity.scoreAdapter.setRecords(resp
						.parseList(ScoreDetailBean.class));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Network errors are ignored, so the list stays as it was.
	 */
	@Override
	public void onError(Call call, Exception e, int id) {

	}

	@Override
	public void onResponse(String response, int id) {
		this.handleDetailResponse(response, id);
	}
}
