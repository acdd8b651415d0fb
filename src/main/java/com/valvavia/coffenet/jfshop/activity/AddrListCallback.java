/*
 * Fills AddrListActivity's address adapter from the list request. Refreshing is stopped on every
 * outcome. A 200 reply is parsed into Addr items, passed through checkDefaultAddr and then handed
 * to the adapter, and an empty adapter switches the error view to state 1. A network failure,
 * malformed JSON or a non-200 status each shows a tip in the error view instead.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.jfshop.mode.Addr;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class AddrListCallback extends StringCallback{
	
	final AddrListActivity activity;
	
	AddrListCallback(AddrListActivity activity1){
		activity = activity1;
	}

	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		activity.stopRefresh();
		activity.errorView.showErrorTip("网络错误");
	}

	@Override
	public void onResponse(String response, int id) {
		ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
		activity.stopRefresh();
		if(apiResponse.getStatus() == 200){
			try {
				List<Addr> list = apiResponse.parseList(Addr.class);
				activity.checkDefaultAddr(list);
				activity.addrAdapter.setItems(list);
				if(activity.addrAdapter.getCount() == 0){
					activity.errorView.showErrorState(1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				activity.errorView.showErrorTip("数据格式错误");
			}
		}else{
			activity.errorView.showErrorTip(apiResponse.getInfo());
		}
	}

}
