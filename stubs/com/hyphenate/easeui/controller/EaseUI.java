// Stand-in for the chat SDK's UI kit: entry point that starts the chat client and owns the
// new-message notifier.
package com.hyphenate.easeui.controller;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {

    private static EaseUI instance;

    private Context appContext;
    private EaseNotifier notifier;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Starts the chat client for the application (options may be null) and creates the notifier.
     * A second call for the same application does nothing; returns true once initialised.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application != appContext) {
            appContext = application;
            EMClient.getInstance().init(application, options);
            notifier = new EaseNotifier(application);
        }
        // Always true here. The SDK's EaseUI returns false when it is called outside the app's
        // main process.
        return true;
    }

    /** The notifier, or null before init. */
    public EaseNotifier getNotifier() {
        return notifier;
    }
}
