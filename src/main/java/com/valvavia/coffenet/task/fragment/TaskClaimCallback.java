/*
 * Handles the reply to a task reward claim for MyTaskFragment. On success it shows the claimed
 * amount and reloads the task list; otherwise it shows the server's message.
 */
package com.valvavia.coffenet.task.fragment;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.task.bean.MyTaskBean;
import com.zhy.http.okhttp.callback.StringCallback;

/** 领取任务奖励 回调*/
class TaskClaimCallback extends StringCallback {
    
	private final MyTaskBean bean;
	final MyTaskFragment fragment;
	
	TaskClaimCallback(MyTaskFragment frag, MyTaskBean b){
		fragment = frag;
		bean = b;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		// A network failure only shows a toast; the list is not reloaded.
		fragment.showToast(fragment.getString(R.string.toast_network_error));
	}
	
	@Override
	public void onResponse(String response, int id) {
		BaseResponse baseResponse = BaseResponse.parse(response);
		if(baseResponse.getStatus() == 200){ //领取成功
			// The amount comes from the row that was tapped, not from the response body.
			fragment.showRewardDialog(bean.getScoreCount());
			// Reloads the list so the claimed task's new status appears.
			fragment.fetchTaskList();
		}else {
			fragment.showToast(baseResponse.getInfo());
		}
		
	}

}
