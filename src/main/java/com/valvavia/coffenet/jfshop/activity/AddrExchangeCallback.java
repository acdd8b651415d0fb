/*
 * Receives the result of the order placed by NewAddrActivity.exchangeWithAddress. The loading
 * dialog opened there through CommonUtils.showLoading is dismissed on both error and response.
 * Status 200 logs a success analytics event, shows the success dialog and broadcasts a score
 * update; any other status logs a failure event and shows the server's info text.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

class AddrExchangeCallback extends StringCallback{
		
		final NewAddrActivity activity;
		
		AddrExchangeCallback(NewAddrActivity activity1){
			activity = activity1;
		}

		@Override
		public void onError(okhttp3.Call call, Exception e, int id) {
			e.printStackTrace();
			CommonUtils.dismissDialog();
		}

		@Override
		public void onResponse(String response, int id) {
			ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
			CommonUtils.dismissDialog();
			if(apiResponse.getStatus() == 200){
				MobclickAgent.onEvent(activity, "event_excharge_success");
				activity.showExchangeSuccessDialog();
				activity.sendBroadcast(new Intent("action_update_user_score"));
			}else{
				MobclickAgent.onEvent(activity, "event_excharge_failed");
				activity.onConfirm(apiResponse.getInfo());
			}
		}
		
	}
