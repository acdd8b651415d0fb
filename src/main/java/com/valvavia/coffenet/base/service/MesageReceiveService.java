/*
 * Background service that links the chat SDK to the app's notifications. onCreate registers
 * connectionListener and makes this service the notifier's info provider, and the first onStart
 * with an intent adds it as message listener; onDestroy removes both listeners. Incoming messages
 * go to the notifier, which calls back getDisplayedText and getLaunchIntent for the ticker text
 * and the ChatActivity intent. A disconnect with code 206 passes through ChatConnectionListener,
 * DisconnectTask, logout, LogoutTask and ConflictHandler, which signs out and shows the offline
 * dialog.
 */
package com.valvavia.coffenet.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.model.EaseNotifier;
import com.valvavia.coffenet.base.cache.MatchGroupCache;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;

import java.util.List;

/**
 * 消息接收处理service
 */

public class MesageReceiveService extends Service implements EMMessageListener, EaseNotifier.EaseNotificationInfoProvider {

    /**
     * Makes addMessageListener run once per service instance, even when onStart is called many
     * times.
     */
    private boolean firstStart = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        firstStart = true;
        EaseNotifier notifier = EaseUI.getInstance().getNotifier();
        EMClient.getInstance().addConnectionListener(connectionListener);
        if (notifier != null) {
            notifier.setNotificationInfoProvider(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations, the message listener from onStart and the connection listener
        // from onCreate.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }


    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {
            if (firstStart) {
                EMClient.getInstance().chatManager().addMessageListener(this);
            }
            firstStart = false;
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list) {
            // Every message in the batch is passed to the notifier; the other listener callbacks
            // below ignore their events.
            EaseUI.getInstance().getNotifier().onNewMsg(message);
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Override
    public String getDisplayedText(EMMessage message) {
        String ticker = "";
        String nickname = message.getStringAttribute("userinfo_nickname", "");
        String atMsg = message.getStringAttribute("em_at_message", "");
        // A ticker is built only for @-messages that carry a sender nickname: nickname "A" gives
        // "A在群聊中@了你", and every other case returns null.
        if (!TextUtils.isEmpty(atMsg) && !TextUtils.isEmpty(nickname)) {
            ticker = nickname + "在群聊中@了你";
        } else {
            ticker = null;
        }
        return ticker;
    }

    @Override
    public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
        return null;
    }

    @Override
    public Intent getLaunchIntent(EMMessage message) {
        String nickname = "";
        String icon = "";
        Bundle bundle = new Bundle();
        String fromOrTo = message.getFrom();
        // Defaults to 0 when the attribute is missing. Type 3 gets a fixed nickname and no icon,
        // and type 4 gets a fixed group id in group chats.
        int ext_message_type = message.getIntAttribute("ext_message_type", 0);
        if (ext_message_type == 3) {
            nickname = "战吧官方";
            fromOrTo = message.getFrom();
        } else {
            // A received one-to-one message uses the sender's nickname, icon and id. A sent
            // message or a group message uses the to_userinfo attributes and the recipient id,
            // which for a group is the group's chat name.
            if (message.getChatType() == EMMessage.ChatType.Chat
                    && message.direct() == EMMessage.Direct.RECEIVE) {
                nickname = message.getStringAttribute("userinfo_nickname", "");
                icon = message.getStringAttribute("userinfo_icon", "");
                fromOrTo = message.getFrom();
                // userId is written again below from fromOrTo, which in this branch is the same
                // sender.
                bundle.putString("userId", message.getFrom());
            } else {
                nickname = message.getStringAttribute("to_userinfo_nickname", "");
                icon = message.getStringAttribute("to_userinfo_icon", "");
                fromOrTo = message.getTo();
            }
        }
        // Group id lookup order: the fixed id for type 4, then the cached MatchGroupBean for the
        // recipient, then the message's group_id attribute, but only on received messages; if all
        // fail, no group_id is put.
        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
            if(ext_message_type == 4){
                bundle.putString("group_id","m_1");
            }else {
                // 根据Imname 查找对应的群id
                MatchGroupCache matchGroupCache = new MatchGroupCache(this);
                MatchGroupBean matchGroupBean = matchGroupCache.getGroup(message.getTo());
                if (matchGroupBean != null) {
                    bundle.putString("group_id", matchGroupBean.getId());
                } else {
                    String group_id = message.getStringAttribute("group_id", "");
                    if (message.direct() == EMMessage.Direct.RECEIVE && !TextUtils.isEmpty(group_id)) {
                        bundle.putString("group_id", group_id);
                    }
                }
            }
        }
        bundle.putString("userId", fromOrTo);
        // chatType is 2 for group chat and 1 for every other chat type.
        bundle.putInt("chatType", message.getChatType() == EMMessage.ChatType.GroupChat ? 2 : 1);
        bundle.putString("to_userinfo_nickname", nickname);
        bundle.putString("to_userinfo_icon", icon);
        bundle.putInt("ext_message_type", ext_message_type);
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public int getSmallIcon(EMMessage message) {
        return 0;
    }

    @Override
    public String getTitle(EMMessage message) {
        return null;
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener already exists
     * when onCreate registers it. onDestroy removes the same instance.
     */
    EMConnectionListener connectionListener = new ChatConnectionListener(this);

    /**
     * user login into another device
     */
    final void logout() {
        // Each call starts a new thread running LogoutTask, so the sign-out runs off the main
        // thread where DisconnectTask calls this method.
        new Thread(new LogoutTask(this)).start();
    }

    /**
     * 显示下线通知
     */
    Handler handler = new ConflictHandler(this);
}
