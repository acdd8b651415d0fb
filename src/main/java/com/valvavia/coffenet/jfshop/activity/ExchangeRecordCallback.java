/*
 * Loads one page of exchange records into ExchangeRecordActivity's adapter, using the pageIndex
 * that ExchangeRecordRefresher set before the request. Loading is finished on every outcome. A
 * network error shows error state 2 and steps the page index back. After any response, the error
 * view shows state 1 if the adapter is empty and is cleared otherwise.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.valvavia.coffenet.jfshop.mode.ExchangeRecordBean;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class ExchangeRecordCallback extends StringCallback{
	
	final ExchangeRecordActivity activity;
	
	ExchangeRecordCallback(ExchangeRecordActivity activity1){
		activity = activity1;
	}

	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		activity.errorView.showErrorState(2);
		activity.finishLoading();
		// Example: a failed load-more for page 3 returns pageIndex to 2, so the next bottom swipe
		// asks for page 3 again; a failed first page stays at 1.
		if(activity.pageIndex > 1){
			activity.pageIndex--;
		}
	}

	@Override
	public void onResponse(String response, int id) {
		activity.finishLoading();
		ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
		if(apiResponse.getStatus() == 200){
			try {
				List<ExchangeRecordBean> list = apiResponse.parseList(ExchangeRecordBean.class);
				activity.recordAdapter.loadRecords(activity.pageIndex,list);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Runs after non-200 or unparsable replies as well, so the empty state reflects whatever
		// the adapter already holds.
		if(activity.recordAdapter.getCount() == 0){
			activity.errorView.showErrorState(1);
		}else{
			activity.errorView.clearStatus();
		}
	}

}
