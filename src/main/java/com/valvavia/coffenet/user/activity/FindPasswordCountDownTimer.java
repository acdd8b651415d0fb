/*
 * Countdown for the find-password get-code button. Every tick sets canGetCode to false and shows
 * the whole seconds remaining with the retry suffix. onFinish sets canGetCode back to true,
 * re-enables the button from it and restores the default label.
 */
package com.valvavia.coffenet.user.activity;

import android.os.CountDownTimer;

import com.valvavia.coffenet.R;

class FindPasswordCountDownTimer extends CountDownTimer {
	final FindPasswordActivity  findPasswordActivity;
	public FindPasswordCountDownTimer(FindPasswordActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		findPasswordActivity = activity;
	}

	@Override
	public void onFinish() {
		findPasswordActivity.canGetCode = true;
		findPasswordActivity.getCodeButton.setEnabled(findPasswordActivity.canGetCode);
		findPasswordActivity.getCodeButton.setText(findPasswordActivity.getString(R.string.get_verification_code));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		findPasswordActivity.canGetCode = false;
		// Integer division drops the remainder, so 30,999 ms left is shown as 30.
		StringBuilder sb = new StringBuilder(String.valueOf(millisUntilFinished / 1000));
        sb.append("秒后重试");
        findPasswordActivity.getCodeButton.setText(sb.toString());
	}
}
