/*
 * Runs on the UI thread after a successful chat login, posted by HxLoginCallback. It broadcasts an
 * "action_hx_login" intent so other components can react. It then loads all groups and
 * conversations through the chat client and shows a short success toast.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;

class HxLoginSuccessRunnable implements Runnable {
    final HxLoginCallback callback;

    HxLoginSuccessRunnable(HxLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Intent intent = new Intent("action_hx_login");
        callback.activity.sendBroadcast(intent);

        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();

        Toast.makeText(callback.activity.getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
    }
}
