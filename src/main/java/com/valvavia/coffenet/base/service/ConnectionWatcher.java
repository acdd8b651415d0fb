/*
 * Watches the chat connection for a MesageReceiveService. Connecting does nothing. On disconnect
 * code 206 it posts a ForceLogoutTask to the main looper, so that logout runs on the UI thread.
 */
package com.valvavia.coffenet.base.service;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMConnectionListener;

class ConnectionWatcher implements EMConnectionListener {
    final MesageReceiveService service;

    ConnectionWatcher(MesageReceiveService service) {
        this.service = service;
    }


    public void onConnected() {
    }

    public void onDisconnected(final int error) {
        // 206: 账号在其他设备登录
        if (error == 206) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ForceLogoutTask(this));
        }
    }
}
