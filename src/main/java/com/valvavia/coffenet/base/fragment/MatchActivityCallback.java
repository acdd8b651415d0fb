/*
 * Handles the HTTP reply that fills MatchMainFragment's activity list. Both the error path and the
 * reply path stop the refresh indicator. The adapter and the title change only when the status is
 * 200 and the list parses, so a failed request leaves the current activities shown.
 */
package com.valvavia.coffenet.base.fragment;

import android.view.View;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.MatchActivityBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class MatchActivityCallback extends StringCallback {
	
	final MatchMainFragment fragment;
	
	MatchActivityCallback(MatchMainFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		fragment.stopRefreshing();
	}

	public void loadActivities(String responseString, int identifier) {
		ApiResponse response = ApiResponse
				.parseStatusResponse(responseString);
		fragment.stopRefreshing();

		if (response.getStatus() == 200) {

			try {
				List<MatchActivityBean> activities = response
						.parseList(MatchActivityBean.class);
				
				// The parsed activities are passed to mainAdapter together with the fragment's
				// current page value.
				fragment.mainAdapter.setItems(fragment.page, activities);
				System.out.println("");
				// The title is chosen from the adapter's count after the update: zero items hides
				// it with GONE, and one or more items make it VISIBLE.
				fragment.eventTitleText.setVisibility(fragment.mainAdapter.getCount()==0?View.GONE:View.VISIBLE);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResponse(String response, int id) {
		loadActivities(response, id);
	}

}
