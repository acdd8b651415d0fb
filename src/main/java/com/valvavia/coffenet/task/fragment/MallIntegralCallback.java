/*
 * Stores the score from a successful reply in the static MApplication.myScore, which is shared
 * app-wide. Errors, non-200 statuses and missing data all leave the previous value untouched.
 */
package com.valvavia.coffenet.task.fragment;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.jfshop.mode.ScoreBean;
import com.zhy.http.okhttp.callback.StringCallback;

/** 战豆余额 回调*/
class MallIntegralCallback extends StringCallback {

	final SignedOnEveryDayFragment fragment;
	
	MallIntegralCallback(SignedOnEveryDayFragment frag){
		fragment = frag;
	}
	
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
	}
	
	@Override
	public void onResponse(String response, int id) {
		// No getActivity() check is made here, because the reply writes only the static field and
		// nothing on the fragment.
		BaseResponse baseResponse = BaseResponse.parse(response);
		if(baseResponse.getStatus() == 200){
			ScoreBean score = baseResponse.parseData(ScoreBean.class);
			if(score != null){
				// Read by the goods cells when they open GoodsDetailActivity.
				MApplication.myScore = score.getScore();
			}
		}
	}

}
