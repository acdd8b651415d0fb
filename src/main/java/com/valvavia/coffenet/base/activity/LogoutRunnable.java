/*
 * Runnable held by SettingActivity that signs the user out of the Hyphenate EMClient chat SDK,
 * passing true to logout.
 */
package com.valvavia.coffenet.base.activity;

import com.hyphenate.chat.EMClient;

class LogoutRunnable implements Runnable {

    final SettingActivity activity;

    LogoutRunnable(SettingActivity settingActivity) {
        activity = settingActivity;
    }


    @Override
    public void run() {
        EMClient.getInstance().logout(true);
    }


}
