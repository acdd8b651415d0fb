/*
 * Runnable posted to the main thread by ChatConnectionListener; it only calls the service's
 * logout, which moves the work onto a new thread.
 */
package com.valvavia.coffenet.base.service;

class DisconnectTask implements Runnable {
    final ChatConnectionListener listener;

    DisconnectTask(ChatConnectionListener chatConnectionListener) {
        listener = chatConnectionListener;
    }

    @Override
    public void run() {
        listener.service.logout();
    }
}
