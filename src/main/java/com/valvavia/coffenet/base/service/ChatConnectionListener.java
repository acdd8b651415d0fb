/*
 * Watches the chat client's connection and reacts only to disconnect error 206. In that case it
 * posts a DisconnectTask to the main thread, which calls the owning service's logout. Connects and
 * all other disconnect codes are ignored.
 */
package com.valvavia.coffenet.base.service;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMConnectionListener;

class ChatConnectionListener implements EMConnectionListener {
    final MesageReceiveService service;

    ChatConnectionListener(MesageReceiveService mesageReceiveService) {
        service = mesageReceiveService;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(int error) {
        // 206: 帐号在其他设备登陆
        if (error == 206) {
            // Posting to the main looper makes DisconnectTask run on the main thread, whatever
            // thread delivers this callback.
            new Handler(Looper.getMainLooper()).post(new DisconnectTask(this));
        }
    }
}
