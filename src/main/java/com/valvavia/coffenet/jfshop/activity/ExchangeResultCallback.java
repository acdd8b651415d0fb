/*
 * Receives the exchange order result for AddrListActivity and follows the same flow as
 * AddrExchangeCallback, except that a network failure also shows the network-error string. The
 * loading dialog is dismissed through CommonUtils in every path. Status 200 logs a success
 * analytics event, shows the success dialog and broadcasts a score update. Other statuses log a
 * failure event and show the server's info text.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

class ExchangeResultCallback extends StringCallback{
	
	final AddrListActivity activity;
	
	ExchangeResultCallback(AddrListActivity activity1){
		activity = activity1;
	}

	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		e.printStackTrace();
		activity.onConfirm(activity.getString(R.string.toast_network_error));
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
