/*
 * Handles the password-reset reply, and every outcome calls the activity's onCancel first. A 200
 * status shows the edit-success text and finishes the activity. Any other status shows the
 * server's info text. A network error shows the network-error text and leaves the activity open.
 */
package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class FindPasswordResetCallback extends StringCallback {
	final FindPasswordActivity findPasswordActivity;
	
	FindPasswordResetCallback(FindPasswordActivity activity) {
		findPasswordActivity = activity;
	}

	public void handleResetPasswordResponse(String response, int id) {
		ApiResponse statusResponse = ApiResponse.parseStatusResponse(response);
		findPasswordActivity.onCancel();
		if (statusResponse.getStatus() == 200) {
			findPasswordActivity.onConfirm(findPasswordActivity.getString(R.string.toast_success_edit));
			findPasswordActivity.finish();
		} else {
			findPasswordActivity.onConfirm(statusResponse.getInfo());
		}
	}

	public void onError(Call call, Exception e, int id) {
		findPasswordActivity.onCancel();
		findPasswordActivity.onConfirm(findPasswordActivity.getString(R.string.toast_network_error));
	}

	public void onResponse(String response, int id) {
		handleResetPasswordResponse(response, id);
	}
}
