/*
 * Handles the HTTP reply for MyAttentionNetBarFragment's followed net-bar list, updating the
 * fragment's adapter, page counter and error view. pageIndex chooses between replacing and
 * appending: on page 0 the parsed items replace the adapter's items, and on later pages they are
 * added to them.
 */
package com.valvavia.coffenet.base.fragment;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class AttentionNetBarCallback extends StringCallback {
	final MyAttentionNetBarFragment fragment;
	
	AttentionNetBarCallback(MyAttentionNetBarFragment fragment){
		this.fragment = fragment;
	}
	
	
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		fragment.finishRefresh();
		// After a failure the page counter steps back so that a retry asks for the same page
		// again, and it never goes below 0.
		if (fragment.pageIndex > 0) {
			fragment.pageIndex--;
		}
		fragment.errorView.showErrorState(2);
	}


	public void handleNetBars(String data, int identifier) {
		fragment.finishRefresh();
		ApiResponse response = ApiResponse.parseStatusResponse(data);

		if (response.getStatus() == 200) {
			try {
				List<PCoffenetBean> netBarsList = response.parseContentList(PCoffenetBean.class);
				// If parseContentList returns null, the adapter is left as it was.
				if (netBarsList != null) {
					if(fragment.pageIndex==0){
						fragment.adapter.setItems(netBarsList);
					}else{
						fragment.adapter.addItems(netBarsList);
					}
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else if(fragment.pageIndex==0){
			fragment.adapter.setItems(new ArrayList<PCoffenetBean>());
		}
		
		// This check runs after every reply, so an empty adapter always ends in error state 1.
		if(fragment.adapter.getCount()==0){
			fragment.errorView.showErrorState(1);
		}else{
			fragment.errorView.clearStatus();
		}
	}
	
	@Override
	public void onResponse(String response, int id) {
		handleNetBars(response, id);
	}

}
