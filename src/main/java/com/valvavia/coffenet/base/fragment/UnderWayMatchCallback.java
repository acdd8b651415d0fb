/*
 * Handles the HTTP reply for UnderWayMatchListFragment's in-progress match list. A failed request
 * finishes the refresh, steps pageIndex back and shows error state 2. A status-200 reply sets the
 * adapter's server time and passes the matches to appendMatches, and the error view then follows
 * the adapter's count.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class UnderWayMatchCallback extends StringCallback {
	final UnderWayMatchListFragment fragment;
	
	UnderWayMatchCallback(UnderWayMatchListFragment fragment){
		this.fragment = fragment;
	}
	
	
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		fragment.finishRefresh();
		// Stepping back after a failure makes the next load request the same page again; a value
		// of 0 stays at 0.
		if (fragment.pageIndex > 0) {
			fragment.pageIndex--;
		}
		fragment.errorView.showErrorState(2);
	}

	
	public void handleUnderWayMatches(String data, int identifier) {
		fragment.finishRefresh();
		ApiResponse response = ApiResponse.parseStatusResponse(data);
		if (response.getStatus() == 200) {
			try {
				List<MatchBean> matchList = response.parseList(MatchBean.class);
				
				fragment.matchAdapter.setCurrentTime(response.getSysTime());
				fragment.appendMatches(matchList);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		if(fragment.matchAdapter.getCount()==0){
			fragment.errorView.showErrorState(1);
		}else{
			fragment.errorView.clearStatus();
		}
	}
	
	@Override
	public void onResponse(String response, int id) {
		handleUnderWayMatches(response, id);
	}
}
