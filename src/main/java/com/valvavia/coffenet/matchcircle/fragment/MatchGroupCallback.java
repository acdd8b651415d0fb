/*
 * Handles a page of the group list: it ends the refresh indicator and shows the page's groups on
 * status 200. Afterwards it picks the error view's state from the adapter's item count.
 */
package com.valvavia.coffenet.matchcircle.fragment;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.matchcircle.bean.MatchCircleBean;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class MatchGroupCallback extends StringCallback {
	final MatchGroupFragment fragment;

	MatchGroupCallback(MatchGroupFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response, int id) {
		fragment.onRefreshDone();

		ApiResponse data = ApiResponse.parseStatusResponse(response);
		if (data.getStatus() == 200) {
			MatchCircleBean bean = data.parseData(MatchCircleBean.class);
			List<MatchGroupBean> list = bean.getContent();
			fragment.showGroups(list);

			// The no-more-data toast fires only past the first page, when the server marks the
			// page last and it is empty, e.g. pageIndex 2, isLast true, 0 groups.
			if (fragment.pageIndex > 0) {
				if (bean.isLast()) {
					if (list == null || list.size() == 0) {
						fragment.showToast("无更多数据");
					}
				}
			}
		} else {
			fragment.showToast(data.getInfo());
		}

		// Runs for every reply, so a failed page keeps an already filled list visible.
		if (fragment.adapter.getCount() == 0) {
			fragment.errorView.showErrorState(1);
		} else {
			fragment.errorView.clearStatus();
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		fragment.onRefreshDone();
		fragment.errorView.showErrorState(2);
	}
}
