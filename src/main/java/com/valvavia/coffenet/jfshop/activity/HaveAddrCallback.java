/*
 * Checks whether the user already has a shipping address, for GoodsDetailActivity. The loading
 * dialog is dismissed either way. Only a 200 reply whose haveShipAddress value equals "Y" sets the
 * activity's loaded flag, which GoodsExchangeClickListener reads to choose the address list over
 * the new-address screen.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.text.TextUtils;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.jfshop.mode.HaveAddrBean;
import com.zhy.http.okhttp.callback.StringCallback;

class HaveAddrCallback extends StringCallback{
	
	final GoodsDetailActivity activity;
	
	HaveAddrCallback(GoodsDetailActivity activity1){
		activity = activity1;
	}

	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		CommonUtils.dismissDialog();
	}

	@Override
	public void onResponse(String response, int id) {
		CommonUtils.dismissDialog();
		ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
		if(apiResponse.getStatus() == 200){
			HaveAddrBean b = apiResponse.parseData(HaveAddrBean.class);
			if(!TextUtils.isEmpty(b.getHaveShipAddress()) && "Y".equals(b.getHaveShipAddress())){
				activity.loaded = true;
			}
		}
	}

}
