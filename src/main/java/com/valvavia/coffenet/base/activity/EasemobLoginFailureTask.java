/*
 * Runnable that shows a short login-failed toast through the application context of the activity
 * held by its EasemobLoginCallback.
 */
package com.valvavia.coffenet.base.activity;

import android.widget.Toast;

class EasemobLoginFailureTask implements Runnable {
    final EasemobLoginCallback listener;

    EasemobLoginFailureTask(EasemobLoginCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.activity.getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
    }
}
