// Stand-in for the chat SDK's UI kit: the chat screen of one conversation, built in code: a title,
// a details button for group chats, the messages in a plain ListView, an input field and a send
// button. Arguments: "userId" (the peer or group id) and "chatType" (1 one-to-one, 2 group,
// 3 chat room); the app's EaseChatFragmentHelper stamps each sent message and handles taps.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;

import java.util.ArrayList;
import java.util.List;

public class EaseChatFragment extends Fragment {

    /** The app's hooks into the chat screen. */
    public interface EaseChatFragmentHelper {
        /** Called for every message before it is sent. */
        void onSetMessageAttributes(EMMessage message);

        /** The details button of a group chat was tapped. */
        void onEnterToChatDetails();

        /** The sender name (avatar) of a message row was tapped. */
        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** A message was tapped; true when the app handled it. */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        /** An item of the extend menu (pictures, camera...) was tapped; the text-only screen has none. */
        boolean onExtendMenuItemClick(int itemId, View view);

        /** Rows of the app's own for some messages; null for none. */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_CHAT_TYPE = "chatType";
    private static final int CHATTYPE_SINGLE = 1;
    private static final int CHATTYPE_GROUP = 2;
    private static final int CHATTYPE_CHATROOM = 3;

    protected int chatType = CHATTYPE_SINGLE;
    protected String toChatUsername;
    protected EaseChatFragmentHelper chatFragmentHelper;
    protected EMConversation conversation;
    protected ListView listView;
    protected EditText inputView;

    private final List<EMMessage> messages = new ArrayList<EMMessage>();
    private MessageAdapter adapter;
    private EaseCustomChatRowProvider rowProvider;
    private String title;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> received) {
            boolean mine = false;
            for (EMMessage message : received) {
                if (toChatUsername != null && toChatUsername.equals(conversationIdOf(message))) {
                    mine = true;
                }
            }
            if (mine) {
                // the screen is open, so the new messages are read
                if (loadConversation() != null) {
                    conversation.markAllMessagesAsRead();
                }
                refresh();
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> received) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> received) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> received) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    public void setChatFragmentListener(EaseChatFragmentHelper helper) {
        chatFragmentHelper = helper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            chatType = args.getInt(EXTRA_CHAT_TYPE, CHATTYPE_SINGLE);
            toChatUsername = args.getString(EXTRA_USER_ID);
            // the peer's display name when the opener passes one
            title = args.getString("to_userinfo_nickname");
        }
        if (TextUtils.isEmpty(title)) {
            title = toChatUsername;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(inflater.getContext());
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setId(android.R.id.title);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setPadding(24, 16, 24, 16);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (chatType == CHATTYPE_GROUP) {
            Button detailsButton = new Button(inflater.getContext());
            detailsButton.setId(android.R.id.button2);
            detailsButton.setText("详情");
            detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onEnterToChatDetails();
                    }
                }
            });
            titleBar.addView(detailsButton);
        }
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(inflater.getContext());
        listView.setId(android.R.id.list);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputView = new EditText(inflater.getContext());
        inputView.setId(android.R.id.edit);
        inputView.setHint("输入消息");
        inputBar.addView(inputView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(inflater.getContext());
        sendButton.setId(android.R.id.button1);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = inputView.getText().toString();
                if (!TextUtils.isEmpty(content.trim())) {
                    inputView.setText("");
                    sendTextMessage(content);
                }
            }
        });
        inputBar.addView(sendButton);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (chatFragmentHelper != null) {
            rowProvider = chatFragmentHelper.onSetCustomChatRowProvider();
        }
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        if (loadConversation() != null) {
            conversation.markAllMessagesAsRead();
        }
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    /** Back leaves the chat screen. */
    public void onBackPressed() {
        // This only closes the activity. The SDK's chat fragment also leaves the chat room when
        // the chat type is chat room.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Sends {@code content} as a text message to this conversation. */
    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    private void sendMessage(EMMessage message) {
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        if (message.status() == EMMessage.Status.FAIL && getActivity() != null) {
            Toast.makeText(getActivity(), "消息发送失败", Toast.LENGTH_SHORT).show();
        }
        refresh();
    }

    /** Looks the conversation up again each time: it may have been deleted, or nobody was signed in. */
    private EMConversation loadConversation() {
        EMConversation.EMConversationType type = chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom
                : EMConversation.EMConversationType.Chat;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        return conversation;
    }

    /** Reloads the messages into the list and shows the newest. */
    private void refresh() {
        messages.clear();
        if (loadConversation() != null) {
            messages.addAll(conversation.getAllMessages());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (!messages.isEmpty()) {
                listView.setSelection(messages.size() - 1);
            }
        }
    }

    private static String conversationIdOf(EMMessage message) {
        if (message.getChatType() != EMMessage.ChatType.Chat || message.direct() == EMMessage.Direct.SEND) {
            return message.getTo();
        }
        return message.getFrom();
    }

    private static String textOf(EMMessage message) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        return "";
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 1 + (rowProvider != null ? Math.max(0, rowProvider.getCustomChatRowTypeCount()) : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (rowProvider == null) {
                return 0;
            }
            int type = rowProvider.getCustomChatRowType(getItem(position));
            return type > 0 && type < getViewTypeCount() ? type : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final EMMessage message = getItem(position);
            if (getItemViewType(position) != 0) {
                return rowProvider.getCustomChatRow(message, position, this);
            }
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(24, 12, 24, 12);
                TextView nameView = new TextView(parent.getContext());
                nameView.setId(android.R.id.text1);
                nameView.setPadding(0, 0, 24, 0);
                row.addView(nameView);
                TextView bubbleView = new TextView(parent.getContext());
                bubbleView.setId(android.R.id.text2);
                row.addView(bubbleView);
            }
            row.setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
            TextView nameView = (TextView) row.findViewById(android.R.id.text1);
            TextView bubbleView = (TextView) row.findViewById(android.R.id.text2);
            final String sender = message.getFrom();
            nameView.setText(sender);
            bubbleView.setText(textOf(message));
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarClick(sender);
                    }
                }
            });
            nameView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onAvatarLongClick(sender);
                    }
                    return true;
                }
            });
            bubbleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // a text message has no default action of its own
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleClick(message);
                    }
                }
            });
            bubbleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (chatFragmentHelper != null) {
                        chatFragmentHelper.onMessageBubbleLongClick(message);
                    }
                    return true;
                }
            });
            return row;
        }
    }
}
