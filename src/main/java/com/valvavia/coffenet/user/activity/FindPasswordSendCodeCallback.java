/*
 * Handles the reply to the find-password code request, calling the activity's onCancel before any
 * message, and shows the network-error text on failure. Unlike the register screen's callback, it
 * neither starts a countdown nor changes the button state.
 */
package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class FindPasswordSendCodeCallback extends StringCallback {
	final FindPasswordActivity findPasswordActivity;
	
	FindPasswordSendCodeCallback(FindPasswordActivity activity) {
		findPasswordActivity = activity;
	}

	/**
	 * A 200 response shows the get-code success text; other statuses show the server's info text,
	 * as the reset callback does.
	 */
	public void handleSendCodeResponse(String response, int id) {
		ApiResponse statusResponse = ApiResponse.parseStatusResponse(response);
		findPasswordActivity.onCancel();
		if (statusResponse.getStatus() == 200) {
			findPasswordActivity.onConfirm(findPasswordActivity.getString(R.string.toast_success_get_code));
		} else {
			findPasswordActivity.onConfirm(statusResponse.getInfo());
		}
	}

	/**
	 * A network error leaves canGetCode and the get-code button as they were.
	 */
	public void onError(Call call, Exception e, int id) {
		findPasswordActivity.onCancel();
		findPasswordActivity.onConfirm(findPasswordActivity.getString(R.string.toast_network_error));
	}

	public void onResponse(String response, int id) {
		handleSendCodeResponse(response, id);
	}
}
