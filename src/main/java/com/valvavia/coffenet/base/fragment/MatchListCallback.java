/*
 * Handles the HTTP reply for MatchListFragment's match list. Loading stops and the CommonUtils
 * dialog is dismissed whether the request fails or succeeds. On status 200 the parsed matches go
 * to the fragment after the adapter has received the server time.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class MatchListCallback extends StringCallback {

	final MatchListFragment fragment;

	MatchListCallback(MatchListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		fragment.stopLoading();
		CommonUtils.dismissDialog();

	}

	public void parseMatches(String data, int identifier) {
		fragment.stopLoading();

		System.out.println("赛事列表：" + data);

		ApiResponse response = ApiResponse.parseStatusResponse(data);
		// The dialog is dismissed before the status check, so a non-200 reply or a parse failure
		// still closes it.
		CommonUtils.dismissDialog();

		if (response.getStatus() == 200) {
			try {
				List<MatchBean> mlgs = response.parseList(MatchBean.class);
				// Row status is computed against the server's time.
				fragment.matchAdapter.setCurrentTime(response.getSysTime());
				fragment.setMatches(mlgs);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResponse(String response, int id) {
		parseMatches(response, id);
	}

}
