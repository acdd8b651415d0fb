/*
 * Handles the reply to the sign-in request. The progress dialog is dismissed on every outcome. A
 * success updates the streak, state and reward display, refreshes the records and broadcasts a
 * score update; a failure shows the server's message.
 */
package com.valvavia.coffenet.task.fragment;

import android.content.Intent;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.task.bean.LastSignBean;
import com.zhy.http.okhttp.callback.StringCallback;

/** 签到 回调*/
class SignCallback extends StringCallback {

	final SignedOnEveryDayFragment fragment;
	
	SignCallback(SignedOnEveryDayFragment frag){
		fragment = frag;
	}
	
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
		// This runs before the activity check, so it happens even when the fragment is detached.
		CommonUtils.dismissDialog();
		if(fragment.getActivity() != null){
			fragment.showToast(fragment.getString(R.string.toast_network_error));
		}
	}
	
	@Override
	public void onResponse(String response, int id) {
		CommonUtils.dismissDialog();
		if(fragment.getActivity() == null){
			return;
		}
		BaseResponse baseResponse = BaseResponse.parse(response);
		if(baseResponse.getStatus() == 200){ //签到成功
			// The reply holds the new sign record; its streak decides the reward shown.
			LastSignBean lastSign = baseResponse.parseData(LastSignBean.class);
			// Without data the streak is the previous count plus one; for example, continueDays 3
			// becomes 4.
			fragment.continueDays = lastSign != null ? lastSign.getContinueNum() : fragment.continueDays + 1;
			fragment.showSignedState(fragment.continueDays);
			fragment.showRewardAndMark();
			fragment.fetchSignRecord();
			fragment.getActivity().sendBroadcast(new Intent("action_update_user_score"));
		}else {
			fragment.showToast(baseResponse.getInfo());
		}
	}

}
