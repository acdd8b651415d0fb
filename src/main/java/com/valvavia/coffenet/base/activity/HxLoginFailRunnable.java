/*
 * Shows a short login-failure toast using the activity's application context. It runs on the UI
 * thread when HxLoginCallback.onError posts it.
 */
package com.valvavia.coffenet.base.activity;

import android.widget.Toast;

class HxLoginFailRunnable implements Runnable {

    final HxLoginCallback callback;

    HxLoginFailRunnable(HxLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
    }
}
