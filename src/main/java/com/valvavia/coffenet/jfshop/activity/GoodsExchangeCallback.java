/*
 * Handles the server reply to a goods exchange for GoodsDetailActivity. It parses the status and
 * closes the shared progress dialog. On status 200 it shows the success dialog, logs an analytics
 * event and broadcasts a score-update intent. Otherwise it logs a failure event and toasts the
 * server's info text.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 兑换商品的回调。
 */
class GoodsExchangeCallback extends StringCallback {
	final GoodsDetailActivity goodsDetailActivity;

	GoodsExchangeCallback(GoodsDetailActivity goodsDetailActivity) {
		this.goodsDetailActivity = goodsDetailActivity;
	}

	/**
	 * 处理兑换回调结果。
	 */
	void handleExchangeResponse(String response, int id) {
		final ApiResponse response2 = ApiResponse.parseStatusResponse(response);
		// Closed before the status check, so the progress dialog goes away on both success and
		// failure.
		CommonUtils.dismissDialog();
		if (response2.getStatus() == 200) {
			goodsDetailActivity.showExchangeSuccessDialog();
			MobclickAgent.onEvent(goodsDetailActivity, "event_excharge_success");
			// Broadcasts that the user's score has changed.
			goodsDetailActivity.sendBroadcast(new Intent("action_update_user_score"));
		} else {
			MobclickAgent.onEvent(goodsDetailActivity, "event_excharge_failed");
			goodsDetailActivity.showToast(response2.getInfo());
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		e.printStackTrace();
		// A network error only closes the progress dialog; no message is shown to the user.
		CommonUtils.dismissDialog();
	}

	@Override
	public void onResponse(String response, int id) {
		this.handleExchangeResponse(response, id);
	}
}
