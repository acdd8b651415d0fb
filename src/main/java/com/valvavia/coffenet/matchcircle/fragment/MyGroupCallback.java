/*
 * Handles a page of the user's own groups: it stops refreshing, parses the list and hands the
 * server time to the adapter before showing the groups. Then it chooses the error view's state
 * from the adapter count.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;

class MyGroupCallback extends StringCallback {
	final MatchMyGroupFragment fragment;

	MyGroupCallback(MatchMyGroupFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response, int id) {
		ApiResponse data = ApiResponse.parseStatusResponse(response);
		fragment.stopRefreshing();
		if (data.getStatus() == 200) {
			try {

				List<MatchGroupBean> list = data
						.parseList(MatchGroupBean.class);
				// Set before showGroups so the adapter already holds this reply's time when the
				// new rows arrive.
				fragment.adapter.setCurrentTime(data.getSysTime());
				fragment.showGroups(list);
				
				if (fragment.pageIndex > 0) {
					// Here isLast comes from the envelope itself, not from a parsed page bean.
					if (data.isLast()) {
						if (list == null || list.size() == 0) {
							fragment.showToast("无更多数据");
						}
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			fragment.showToast(data.getInfo());
		}
		// Checked after every reply: 0 items gives state 1, otherwise the status clears.
		if (fragment.adapter.getCount() == 0) {
			fragment.errorView.showErrorState(1);
		} else {
			fragment.errorView.clearStatus();
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		fragment.stopRefreshing();
		fragment.errorView.showErrorState(2);
	}
}
