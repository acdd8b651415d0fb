/*
 * Handles the reply to an address edit from EditAddrActivity. Progress is cleared on every
 * outcome, and a network failure does nothing more. A 200 code confirms, finishes the screen and
 * broadcasts an address-list update; any other code shows the server's info text.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

class AddrEditCallback extends StringCallback{
	
	final EditAddrActivity activity ;
	
	AddrEditCallback(EditAddrActivity activity1){
		activity = activity1;
	}

	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		activity.onCancel();
	}

	@Override
	public void onResponse(String response, int id) {
		ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
		activity.onCancel();
		if(apiResponse.getCode() == 200){
			activity.onConfirm("编辑成功");
			activity.finish();
			activity.sendBroadcast(new Intent("action_update_user_addr"));
		}else{
			activity.onConfirm(apiResponse.getInfo());
		}
	}

}
