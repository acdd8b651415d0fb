/*
 * On click, starts an asynchronous EMClient logout with false as the unbind flag and hands it a
 * LogoutCallback built around this listener.
 */
package com.valvavia.coffenet.chat;

import android.view.View;

import com.hyphenate.chat.EMClient;

class LogoutClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    LogoutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
            EMClient.getInstance().logout(false,new LogoutCallback(this));
    }
}
