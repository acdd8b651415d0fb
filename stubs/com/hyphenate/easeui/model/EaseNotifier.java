// Stand-in for the chat SDK's UI kit: posts a status-bar notification for each new chat message,
// with the texts and the launch intent the app's EaseNotificationInfoProvider supplies.
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseNotifier {

    /** Texts and target of the notification; a null (or 0) answer keeps the default. */
    public interface EaseNotificationInfoProvider {
        /** Ticker text of the notification. */
        String getDisplayedText(EMMessage message);

        /** Content text; fromUsersNum conversations hold messageNum unread messages. */
        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        /** The activity that a tap on the notification opens. */
        Intent getLaunchIntent(EMMessage message);
    }

    private static final int NOTIFY_ID = 341;
    private static final String CHANNEL_ID = "chat_message";

    private final Context appContext;
    private final NotificationManager notificationManager;
    private EaseNotificationInfoProvider notificationInfoProvider;

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        notificationInfoProvider = provider;
    }

    /**
     * Posts (or updates) the new-message notification for {@code message}; the counts in it are
     * the unread messages and the conversations holding them.
     */
    public synchronized void onNewMsg(EMMessage message) {
        // This stub posts for every non-null message. The SDK's notifier first skips silent
        // messages and messages its settings provider does not allow notifying, and it also
        // vibrates or plays a tone for the new message.
        if (message == null) {
            return;
        }
        String from = message.getFrom() == null ? "" : message.getFrom();
        int fromUsersNum = 0;
        int notificationNum = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            int unread = conversation.getUnreadMsgCount();
            if (unread > 0) {
                fromUsersNum++;
                notificationNum += unread;
            }
        }
        fromUsersNum = Math.max(fromUsersNum, 1);
        notificationNum = Math.max(notificationNum, 1);

        String ticker = from + " " + (message.getType() == EMMessage.Type.TXT ? "发来一条消息" : "发来一条新消息");
        String title = appContext.getPackageManager().getApplicationLabel(appContext.getApplicationInfo()).toString();
        String content = fromUsersNum + "个联系人发来" + notificationNum + "条消息";
        if (message.getBody() instanceof EMTextMessageBody && fromUsersNum == 1 && notificationNum == 1) {
            content = ((EMTextMessageBody) message.getBody()).getMessage();
        }
        ApplicationInfo info = appContext.getApplicationInfo();
        int smallIcon = info.icon != 0 ? info.icon : android.R.drawable.stat_notify_chat;
        Intent launchIntent = null;
        EaseNotificationInfoProvider provider = notificationInfoProvider;
        if (provider != null) {
            String customTicker = provider.getDisplayedText(message);
            if (customTicker != null) {
                ticker = customTicker;
            }
            String customContent = provider.getLatestText(message, fromUsersNum, notificationNum);
            if (customContent != null) {
                content = customContent;
            }
            String customTitle = provider.getTitle(message);
            if (customTitle != null) {
                title = customTitle;
            }
            int customIcon = provider.getSmallIcon(message);
            if (customIcon != 0) {
                smallIcon = customIcon;
            }
            launchIntent = provider.getLaunchIntent(message);
        }
        if (launchIntent == null) {
            launchIntent = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
        }
        if (launchIntent == null) {
            launchIntent = new Intent();
        }
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, launchIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(appContext, CHANNEL_ID)
                : new Notification.Builder(appContext);
        builder.setSmallIcon(smallIcon)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }
}
