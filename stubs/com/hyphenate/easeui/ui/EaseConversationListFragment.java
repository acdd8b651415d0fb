// Stand-in for the chat SDK's UI kit: the signed-in account's conversations in a plain ListView
// built in code, newest first, each with its name, unread count and last message. A tap or a long
// press goes to the EaseConversationListItemClickListener; every refresh reports the total unread
// count to the EaseConversationHasUnreadMessageListener.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);

        void onListItemLongClicked(EMConversation conversation);
    }

    public interface EaseConversationHasUnreadMessageListener {
        /** The unread messages over all conversations, after each refresh. */
        void hasUnreadMessage(int unreadCount);
    }

    protected final List<EMConversation> conversationList = new ArrayList<EMConversation>();
    protected ListView conversationListView;

    private EaseConversationListItemClickListener listItemClickListener;
    private EaseConversationHasUnreadMessageListener unreadMessageListener;
    private ConversationAdapter adapter;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    public void setEaseConversationHasUnreadMessageListener(EaseConversationHasUnreadMessageListener listener) {
        unreadMessageListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout holds only the list and an empty text. The SDK's fragment also has a search
        // box that filters the conversations and a bar shown while the connection is lost.
        FrameLayout root = new FrameLayout(inflater.getContext());
        conversationListView = new ListView(inflater.getContext());
        conversationListView.setId(android.R.id.list);
        root.addView(conversationListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView emptyView = new TextView(inflater.getContext());
        emptyView.setId(android.R.id.empty);
        emptyView.setText("暂无消息");
        emptyView.setPadding(24, 24, 24, 24);
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        conversationListView.setEmptyView(emptyView);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ConversationAdapter();
        conversationListView.setAdapter(adapter);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemClicked(adapter.getItem(position));
                }
            }
        });
        conversationListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (listItemClickListener != null) {
                    listItemClickListener.onListItemLongClicked(adapter.getItem(position));
                }
                return true;
            }
        });
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Reloads the conversations (on the main thread) and reports the unread count. */
    public void refresh() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (unreadMessageListener != null) {
            unreadMessageListener.hasUnreadMessage(EMClient.getInstance().chatManager().getUnreadMsgsCount());
        }
    }

    /** The conversations that hold messages, the one with the newest message first. */
    private List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                long ta = lastTime(a);
                long tb = lastTime(b);
                return ta == tb ? 0 : (ta > tb ? -1 : 1);
            }
        });
        return list;
    }

    private static long lastTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        return last == null ? 0 : last.getMsgTime();
    }

    private class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(24, 16, 24, 16);
                LinearLayout top = new LinearLayout(parent.getContext());
                top.setOrientation(LinearLayout.HORIZONTAL);
                TextView nameView = new TextView(parent.getContext());
                nameView.setId(android.R.id.text1);
                nameView.setTextSize(16);
                top.addView(nameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                TextView unreadView = new TextView(parent.getContext());
                unreadView.setId(android.R.id.summary);
                top.addView(unreadView);
                row.addView(top);
                TextView messageView = new TextView(parent.getContext());
                messageView.setId(android.R.id.text2);
                messageView.setSingleLine(true);
                row.addView(messageView);
            }
            EMConversation conversation = getItem(position);
            TextView nameView = (TextView) row.findViewById(android.R.id.text1);
            TextView unreadView = (TextView) row.findViewById(android.R.id.summary);
            TextView messageView = (TextView) row.findViewById(android.R.id.text2);
            nameView.setText(conversation.conversationId());
            int unread = conversation.getUnreadMsgCount();
            unreadView.setText(unread > 0 ? String.valueOf(unread) : "");
            unreadView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            EMMessage last = conversation.getLastMessage();
            messageView.setText(last != null && last.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) last.getBody()).getMessage() : "");
            return row;
        }
    }
}
