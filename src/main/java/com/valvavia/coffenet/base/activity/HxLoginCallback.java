/*
 * Receives the chat SDK's login result and posts HxLoginSuccessRunnable or HxLoginFailRunnable to
 * the activity's UI thread with runOnUiThread. Progress reports are ignored, and the error code
 * and message are not passed on.
 */
package com.valvavia.coffenet.base.activity;

import com.hyphenate.EMCallBack;

class HxLoginCallback implements EMCallBack {

    final BaseLoginActivity activity;

    HxLoginCallback(BaseLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new HxLoginSuccessRunnable(this));
    }

    @Override
    public void onError(int i, String s) {
        activity.runOnUiThread(new HxLoginFailRunnable(this));
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
