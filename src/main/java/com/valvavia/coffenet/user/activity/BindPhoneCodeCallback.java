/*
 * Reports the outcome of a request for a phone verification code to the BindPhoneActivity it was
 * created for, writing that activity's fields directly. Both the network-error path and the reply
 * path first call onCancel on the activity, then show a message with onConfirm.
 */
package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class BindPhoneCodeCallback extends StringCallback{
	final BindPhoneActivity activity;

	BindPhoneCodeCallback(BindPhoneActivity activity){
		this.activity = activity;
	}

	public void handleCodeResponse(String response, int id){
		ApiResponse apiResponse = ApiResponse.parseStatusResponse(response);
		activity.onCancel();
		// Any status other than 200 shows the server's info text and leaves the code button and
		// timer as they were.
		if(apiResponse.getStatus() == 200){
			activity.onConfirm(activity.getString(R.string.toast_success_get_code));
			activity.canSendCode = false;
			activity.codeButton.setEnabled(activity.canSendCode);
			activity.codeTimer.start();
		}else{
			activity.onConfirm(apiResponse.getInfo());
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		activity.onCancel();
		activity.onConfirm(activity.getString(R.string.toast_network_error));
	}

	@Override
	public void onResponse(String response, int id) {
		handleCodeResponse(response, id);
	}
}
