/*
 * Handles the task-list response for MyTaskFragment. Both outcomes first close the loading UI. The
 * empty or error view is then chosen from what the adapter holds afterwards.
 */
package com.valvavia.coffenet.task.fragment;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.task.bean.MyTaskBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;

class MyTaskLoadCallback extends StringCallback {

	final MyTaskFragment fragment;

	MyTaskLoadCallback(MyTaskFragment frag){
		fragment = frag;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		fragment.finishRefreshing();
		// State 2 marks a failed request, as opposed to state 1 used below for an empty list.
		fragment.errorView.showErrorState(2);
	}
	

	@Override
	public void onResponse(String response, int id) {
		fragment.finishRefreshing();
		BaseResponse baseResponse = BaseResponse.parse(response);
		if(baseResponse.getStatus() == 200){
			try {
				// A parse failure is only logged, leaving the adapter's earlier rows in place.
				List<MyTaskBean> tasks = baseResponse.parseList(MyTaskBean.class);
				fragment.showTasks(tasks);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		// Checked after the update, so a non-200 reply still clears the error view when earlier
		// rows remain shown.
		if(fragment.adapter.getCount() == 0){
			fragment.errorView.showErrorState(1);
		}else {
			fragment.errorView.clearStatus();
		}
	}

}
