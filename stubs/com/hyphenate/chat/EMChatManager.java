// Stand-in for the chat SDK: keeps each account's conversations on this device in memory, sends
// messages into them, counts unread ones and hands incoming messages to the message listeners.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    /** Error code of a send attempted while no account is signed in. */
    private static final int USER_NOT_LOGIN = 201;

    private final EMClient client;
    /** Conversations by conversation id, per signed-in account. */
    private final Map<String, Map<String, EMConversation>> stores = new HashMap<String, Map<String, EMConversation>>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    synchronized void clear() {
        stores.clear();
        messageListeners.clear();
    }

    /** The signed-in account's conversations, or null when nobody is signed in. */
    private Map<String, EMConversation> store() {
        String user = client.getCurrentUser();
        if (user == null) {
            return null;
        }
        Map<String, EMConversation> store = stores.get(user);
        if (store == null) {
            store = new LinkedHashMap<String, EMConversation>();
            stores.put(user, store);
        }
        return store;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * The conversation with {@code id}; when it does not exist it is created if
     * {@code createIfNotExists}, else null. Null as well while nobody is signed in.
     */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> store = store();
        if (store == null || id == null) {
            return null;
        }
        EMConversation conversation = store.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            store.put(id, conversation);
        }
        return conversation;
    }

    /** A copy of the signed-in account's conversations by id (empty while nobody is signed in). */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> store = store();
        if (store == null) {
            return new LinkedHashMap<String, EMConversation>();
        }
        return new LinkedHashMap<String, EMConversation>(store);
    }

    /** Removes the conversation (and with it its messages); false if there was none. */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        // deleteMessages is ignored: the messages live only inside the removed conversation
        // object, so they go either way, whereas the SDK keeps the stored messages when it is
        // false.
        Map<String, EMConversation> store = store();
        return store != null && store.remove(id) != null;
    }

    /** Unread messages over all of the signed-in account's conversations. */
    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        Map<String, EMConversation> store = store();
        if (store != null) {
            for (EMConversation conversation : store.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    /** Loads the conversations from local storage after login; they are already in memory. */
    public void loadAllConversations() {
    }

    /**
     * Sends a message: it is stored in its conversation as sent (status SUCCESS) and its status
     * callback, if any, is told. Without a signed-in account the message fails (status FAIL).
     */
    public void sendMessage(EMMessage message) {
        EMConversation conversation;
        // Nothing goes over the network: the message counts as sent at once and the status
        // callback runs synchronously on the caller's thread, whereas the SDK sends it to the chat
        // server and reports the outcome later.
        synchronized (this) {
            conversation = getConversation(message.conversationId(),
                    EMConversation.typeOf(message.getChatType()), true);
            if (conversation != null) {
                if (message.getFrom() == null) {
                    message.setFrom(client.getCurrentUser());
                }
                message.setUnread(false);
                conversation.appendMessage(message);
                message.setStatus(EMMessage.Status.SUCCESS);
            } else {
                message.setStatus(EMMessage.Status.FAIL);
            }
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            if (conversation != null) {
                callback.onSuccess();
            } else {
                callback.onError(USER_NOT_LOGIN, "User is not logged in");
            }
        }
    }

    /**
     * Hands an incoming message to this device, as the chat server would: it is stored unread in
     * its conversation (group: the receiver id; one-to-one: the sender id) and the message
     * listeners get it on the main thread. Ignored while nobody is signed in.
     */
    public void deliverMessage(final EMMessage message) {
        synchronized (this) {
            EMConversation conversation = getConversation(message.conversationId(),
                    EMConversation.typeOf(message.getChatType()), true);
            if (conversation == null) {
                return;
            }
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                message.setUnread(true);
            }
            conversation.appendMessage(message);
            message.setStatus(EMMessage.Status.SUCCESS);
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> messages = Collections.singletonList(message);
                for (EMMessageListener listener : messageListeners) {
                    listener.onMessageReceived(messages);
                }
            }
        });
    }

    static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
