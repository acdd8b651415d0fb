/*
 * Runs on the worker thread started by the service's logout. It signs out of the chat client and
 * then sends message 0 to the service's ConflictHandler, which shows the offline dialog on that
 * handler's own thread.
 */
package com.valvavia.coffenet.base.service;

import com.hyphenate.chat.EMClient;

class LogoutTask implements Runnable {
    final MesageReceiveService service;

    LogoutTask(MesageReceiveService mesageReceiveService) {
        service = mesageReceiveService;
    }

    @Override
    public void run() {
        EMClient.getInstance().logout(false);
        // Sent only after logout returns, so the dialog appears after the sign-out step.
        service.handler.sendEmptyMessage(0);
    }
}
