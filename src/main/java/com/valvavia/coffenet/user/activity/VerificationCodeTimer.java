/*
 * Counts down the wait before another verification code can be requested. It shows the remaining
 * seconds on the button and re-enables the button when time runs out.
 */
package com.valvavia.coffenet.user.activity;

import android.os.CountDownTimer;

import com.valvavia.coffenet.R;

class VerificationCodeTimer
extends CountDownTimer {
    final RegisterActivity activity;

    public VerificationCodeTimer(RegisterActivity registerActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = registerActivity;
    }

    @Override
    public void onFinish() {
        this.activity.codeEnabled = true;
        this.activity.getCodeButton.setEnabled(this.activity.codeEnabled);
        this.activity.getCodeButton.setText(this.activity.getString(R.string.get_verification_code));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59999 ms remaining shows as 59, followed by a
        // fixed suffix.
        this.activity.getCodeButton.setText(String.valueOf(millisUntilFinished / 1000L) + "\u79d2\u540e\u91cd\u8bd5");
    }
}
