/*
 * Runnable for a successful chat login. It broadcasts action_hx_login, has EMClient load all
 * groups and all conversations, and then shows a short login-succeeded toast through the
 * application context.
 */
package com.valvavia.coffenet.base.activity;

import android.content.Intent;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;

class EasemobLoginSuccessTask implements Runnable {
    final EasemobLoginCallback listener;

    EasemobLoginSuccessTask(EasemobLoginCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent("action_hx_login");
        listener.activity.sendBroadcast(intent);
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();

        Toast.makeText(listener.activity.getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
    }
}
