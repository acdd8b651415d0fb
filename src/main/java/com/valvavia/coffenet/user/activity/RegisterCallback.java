/*
 * Handles the reply to the register screen's code request, with onCancel running first. A 200
 * status shows the get-code success text, disables the get-code button and starts the activity's
 * countDownTimer. Any other status shows the server's info text, and network errors show the
 * network-error text.
 */
package com.valvavia.coffenet.user.activity;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.ApiResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RegisterCallback extends StringCallback {
	final RegisterActivity registerActivity;
	
	RegisterCallback(RegisterActivity activity) {
		registerActivity = activity;
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		registerActivity.onCancel();
		registerActivity.onConfirm(registerActivity.getString(R.string.toast_network_error));
	}

    public void handleRegisterResponse(String response, int id) {
        ApiResponse statusResponse = ApiResponse.parseStatusResponse(response);
        registerActivity.onCancel();
        if (statusResponse.getStatus() == 200) {
            registerActivity.onConfirm(registerActivity.getString(R.string.toast_success_get_code));
            // The flag is cleared first and the button is then disabled from it, so both agree
            // until the timer changes them.
            registerActivity.codeEnabled = false;
            registerActivity.getCodeButton.setEnabled(registerActivity.codeEnabled);
            registerActivity.countDownTimer.start();
        } else {
            registerActivity.onConfirm(statusResponse.getInfo());
        }
    }

    @Override
    public void onResponse(String response, int id) {
        handleRegisterResponse(response, id);
    }
}
