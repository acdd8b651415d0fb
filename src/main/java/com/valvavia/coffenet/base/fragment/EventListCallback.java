/*
 * Response handler of the nearby-event request: it stops the fragment's refresh spinner and hands
 * a parsed list to showEvents. It then sets the fragment's error view from the adapter's row
 * count.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.EventListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

/**
 * Turns the nearby-event response into EventListBean rows for the hot events page.
 */
class EventListCallback extends StringCallback {
	final EventListFragment fragment;

	EventListCallback(EventListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		fragment.stopRefreshing();
		// A failed request keeps the rows already shown and puts error state 2 on the error view.
		fragment.errorView.showErrorState(2);
	}

	public void handleEvents(String data, int identifier) {
		fragment.stopRefreshing();
		ApiResponse response = ApiResponse.parseStatusResponse(data);
		// Any status but 200 leaves the list unchanged; only the empty-state check below runs.
		if (response.getStatus() == 200) {
			try {
				List<EventListBean> events = response.parseList(EventListBean.class);
				fragment.showEvents(events);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Checked whatever the status, so a failed parse on an empty list still shows state 1, and
		// existing rows clear any status.
		if (fragment.adapter.getCount() == 0) {
			fragment.errorView.showErrorState(1);
		} else {
			fragment.errorView.clearStatus();
		}
	}

	@Override
	public void onResponse(String response, int id) {
		handleEvents(response, id);
	}
}
