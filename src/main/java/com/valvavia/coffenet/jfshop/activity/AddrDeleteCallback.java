/*
 * Handles the reply to an address deletion from EditAddrActivity. Progress is cleared first; a 200
 * status confirms, finishes the screen and broadcasts an address-list update. A failed request
 * shows a fixed network-error message, and any other status shows the server's info text.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

class AddrDeleteCallback extends StringCallback{
		
		final EditAddrActivity activity ;
		
		AddrDeleteCallback(EditAddrActivity activity1){
			activity = activity1;
		}

		@Override
		public void onError(okhttp3.Call call, Exception e, int id) {
			activity.onCancel();
			activity.onConfirm("网络错误");
		}

		@Override
		public void onResponse(String response, int id) {
			ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
			activity.onCancel();
			if(apiResponse.getStatus() == 200){
				activity.onConfirm("删除成功");
				activity.finish();
				activity.sendBroadcast(new Intent("action_update_user_addr"));
			}else{
				activity.onConfirm(apiResponse.getInfo());
			}
		}

	}
