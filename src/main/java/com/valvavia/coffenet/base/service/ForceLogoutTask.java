/*
 * Runs on the main thread after ConnectionWatcher posts it, and calls logout on the watcher's
 * service.
 */
package com.valvavia.coffenet.base.service;

class ForceLogoutTask implements Runnable {
    final ConnectionWatcher watcher;

    ForceLogoutTask(ConnectionWatcher watcher) {
        this.watcher = watcher;
    }


    public void run() {
        watcher.service.logout();
    }
}
