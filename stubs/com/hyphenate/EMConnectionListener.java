// Stand-in for the chat SDK: told when the chat connection comes up or goes down.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    /** error 206 means the account was signed in on another device. */
    void onDisconnected(int error);
}
