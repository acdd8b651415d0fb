package com.valvavia.coffenet.user.activity;

import android.os.CountDownTimer;

import com.valvavia.coffenet.R;

class CodeCountDownTimer extends CountDownTimer {
    final BindPhoneActivity activity;

    public CodeCountDownTimer(BindPhoneActivity activity, long millisInFuture,
                                     long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.codeButton.setText(millisUntilFinished / 1000 + "秒后重试");
    }

    @Override
    public void onFinish() {
        activity.canSendCode = true;
        activity.codeButton.setEnabled(activity.canSendCode);
        activity.codeButton.setText(activity.getString(R.string.get_verification_code));
    }
}
