// Stand-in for the chat SDK: the chat client of this device. It signs in with the chat account
// the backend handed out, keeps the session and the conversations in memory (see EMChatManager)
// and tells the connection listeners when the session comes up.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    /** Error codes reported to EMCallBack.onError. */
    private static final int INVALID_USER_NAME = 101;
    private static final int INVALID_PASSWORD = 102;

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private Context appContext;
    private volatile String currentUser;
    private volatile boolean connected;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Binds the client to the application. Everything is kept in memory, so a new application
     * (a new process of the app) starts with no session, no conversations and no listeners.
     */
    public synchronized void init(Context context, EMOptions options) {
        // options is ignored here, whereas the SDK takes its app key and settings from it.
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application != appContext) {
            appContext = application;
            currentUser = null;
            connected = false;
            connectionListeners.clear();
            chatManager.clear();
        }
    }

    /**
     * Signs in: succeeds when both the user name and the password are non-empty, and the account
     * becomes the current user (a previous one is replaced). The connection listeners get
     * onConnected, then the callback onSuccess; otherwise the callback gets onError.
     */
    public void login(String username, String password, EMCallBack callback) {
        // Only emptiness is checked and the callback runs synchronously on the caller's thread,
        // whereas the SDK checks the user name and password with the chat server and reports the
        // outcome asynchronously.
        if (TextUtils.isEmpty(username)) {
            if (callback != null) {
                callback.onError(INVALID_USER_NAME, "Invalid user name");
            }
            return;
        }
        if (TextUtils.isEmpty(password)) {
            if (callback != null) {
                callback.onError(INVALID_PASSWORD, "Invalid password");
            }
            return;
        }
        synchronized (this) {
            currentUser = username;
            connected = true;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Signs out; returns 0 (no error). The account's conversations stay on the device. */
    public int logout(boolean unbindToken) {
        // unbindToken is ignored, whereas the SDK uses it to unbind the device's push token from
        // the account.
        synchronized (this) {
            currentUser = null;
            connected = false;
        }
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** The signed-in account's user name, or null. */
    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * The chat server ends this device's session (e.g. 206: the account signed in on another device): the
     * connection drops and the connection listeners get onDisconnected on the main thread.
     */
    public void disconnectedByServer(final int error) {
        connected = false;
        EMChatManager.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onDisconnected(error);
                }
            }
        });
    }
}
