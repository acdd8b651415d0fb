/*
 * Reply handler for the latest sign record. On status 200 it stores the server time and passport
 * on the fragment, renders the record (possibly null) and then starts fetchSignRecord.
 */
package com.valvavia.coffenet.task.fragment;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.task.bean.LastSignBean;
import com.zhy.http.okhttp.callback.StringCallback;

/** 最近一次签到记录 回调*/
class LastSignCallback extends StringCallback {

	final SignedOnEveryDayFragment fragment;
	
	LastSignCallback(SignedOnEveryDayFragment frag){
		fragment = frag;
	}
	
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		// The page keeps its initial signable state.
	}
	
	@Override
	public void onResponse(String response, int id) {
		// A reply that arrives after the fragment has left its activity is dropped before any
		// fragment field is touched.
		if(fragment.getActivity() == null){
			return;
		}
		BaseResponse baseResponse = BaseResponse.parse(response);
		if(baseResponse.getStatus() == 200){
			// The server time is "now" for the yesterday / today checks.
			fragment.currentTime = baseResponse.getSysTime();
			LastSignBean lastSign = baseResponse.parseData(LastSignBean.class);
			// When the data is missing the old passport is kept, but renderLastSign still runs,
			// with null.
			if(lastSign != null){
				fragment.passport = lastSign.getPassport();
			}
			fragment.renderLastSign(lastSign);
			// The balance is what GoodsDetailActivity checks the price against.
			fragment.fetchSignRecord();
		}
	}

}
