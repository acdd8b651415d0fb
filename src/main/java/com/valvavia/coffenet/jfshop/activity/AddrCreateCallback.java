/*
 * Handles the reply to saving a new address from NewAddrActivity: progress is cleared on every
 * outcome, a 200 status broadcasts an address-list update and either continues to an exchange or
 * closes the screen, and any other status shows the server's info text.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.jfshop.mode.Addr;
import com.zhy.http.okhttp.callback.StringCallback;

class AddrCreateCallback extends StringCallback{
	
	final NewAddrActivity activity;
	
	AddrCreateCallback(NewAddrActivity activity1){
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
		if(apiResponse.getStatus() == 200){
			Addr	addr = apiResponse.parseData(Addr.class);
			// The exchange continues only when goods came with the intent and the reply parsed to
			// an address; otherwise saving alone finishes the screen.
			if(activity.goods != null && addr != null){
				activity.exchangeWithAddress(addr.getAddressId());
			}else{
				activity.finish();
			}
			activity.sendBroadcast(new Intent("action_update_user_addr"));
		}else{
			activity.onConfirm(apiResponse.getInfo());
		}
	}

}
