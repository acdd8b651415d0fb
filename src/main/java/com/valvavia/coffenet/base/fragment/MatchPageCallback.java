/*
 * Handles the HTTP reply for the match list in MatchMainFragment's eventAdapter. Both paths stop
 * the refresh and dismiss the CommonUtils dialog. A status-200 reply sets the adapter's server
 * time and then its items, and the error view is then chosen from the adapter's count.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class MatchPageCallback extends StringCallback {
	final MatchMainFragment fragment;
	
	MatchPageCallback(MatchMainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		fragment.stopRefreshing();
		CommonUtils.dismissDialog();
		fragment.errorView.showErrorState(2);
	}

	
	public void appendMatches(String data, int identifier) {
		fragment.stopRefreshing();
		ApiResponse response = ApiResponse.parseStatusResponse(data);

		CommonUtils.dismissDialog();
		if (response.getStatus() == 200) {
			try {
				List<MatchBean> matchList = response.parseList(MatchBean.class);
				fragment.eventAdapter.setSysTime(response.getSysTime());
				// The items are set with 0 as the first argument on every reply, whatever page was
				// requested.
				fragment.eventAdapter.setItems(0,matchList);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// A non-200 status or a parse failure leaves the old items in place, so state 1 appears
		// only when the adapter is actually empty.
		if(fragment.eventAdapter.getCount()==0){
			fragment.errorView.showErrorState(1);
		}else{
			fragment.errorView.clearStatus();
		}
	}

	@Override
	public void onResponse(String response, int id) {
		appendMatches(response, id);
	}

}
