/*
 * Handles the HTTP reply for MyAttentionMatchFragment's followed-match list and writes the result
 * into the fragment's adapter, page counter and error view. On status 200 the adapter gets the
 * server time before the matches are shown, and status 408 calls showMatches with null.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class AttentionMatchCallback extends StringCallback {

	final MyAttentionMatchFragment fragment;
	
	AttentionMatchCallback(MyAttentionMatchFragment fragment){
		this.fragment = fragment;
	}
	
	
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		fragment.stopRefresh();
		// Stepping the counter back after a failure makes the next load ask for the same page
		// again; the guard stops it going below zero, so 2 becomes 1 but 0 stays 0.
		if (fragment.pageIndex > 0) {
			fragment.pageIndex--;
		}
		fragment.errorView.showErrorState(2);
	}

	public void handleAttentionMatches(String data, int identifier) {
		fragment.stopRefresh();
		ApiResponse response = ApiResponse.parseStatusResponse(data);

		if (response.getStatus() == 200) {
			try {
				List<MatchBean> matchList = response.parseList(MatchBean.class);
				
				fragment.adapter.setCurrentTime(response.getSysTime());
				fragment.showMatches(matchList);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(response.getStatus()==408){
			fragment.showMatches(null);
		}
		// This check runs after every reply, including one that failed to parse, so an empty
		// adapter shows error state 1 and any items clear the error view.
		if(fragment.adapter.getCount()==0){
			fragment.errorView.showErrorState(1);
		}else{
			fragment.errorView.clearStatus();
		}
	}
	
	@Override
	public void onResponse(String response, int id) {
		handleAttentionMatches(response, id);
	}
}
