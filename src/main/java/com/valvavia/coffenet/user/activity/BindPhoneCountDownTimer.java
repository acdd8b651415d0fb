/*
 * Drives the bind-phone code button's countdown. Each tick rewrites the activity's codeButton text
 * with the whole seconds left. Finishing sets canSendCode back to true, re-enables the button and
 * restores its default label.
 */
package com.valvavia.coffenet.user.activity;

import android.os.CountDownTimer;

import com.valvavia.coffenet.R;

class BindPhoneCountDownTimer extends CountDownTimer {
	final BindPhoneActivity bindPhoneActivity;
	
	public BindPhoneCountDownTimer(BindPhoneActivity activity,long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		bindPhoneActivity = activity;
	}

	@Override
	public void onFinish() {
		bindPhoneActivity.canSendCode = true;
		bindPhoneActivity.codeButton.setEnabled(bindPhoneActivity.canSendCode);
		bindPhoneActivity.codeButton.setText(bindPhoneActivity.getString(R.string.get_verification_code));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the remainder, so 59,500 ms left shows 59 followed by the retry
		// suffix.
		StringBuilder sb = new StringBuilder(String.valueOf((millisUntilFinished / 1000)));
		sb.append("秒后重试");
		bindPhoneActivity.codeButton.setText(sb.toString());
	}
}
