/*
 * Hosts an EaseConversationListFragment and keeps it current. onCreate sets the layout and wires
 * the list: taps and long presses go to ConversationClickListener, and unread counts go through
 * MessageActivityUnreadListener to the optional unreadCallback. refreshConversations is triggered
 * by incoming chat messages, the login broadcast and group-change broadcasts. Receivers and the
 * message listener are registered in onCreate and removed in onDestroy, so the two must stay
 * paired.
 */
package com.valvavia.coffenet.message.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment.EaseConversationHasUnreadMessageListener;
import com.hyphenate.easeui.ui.EaseConversationListFragment.EaseConversationListItemClickListener;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;

import java.util.List;

/**
 * 消息页面
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener, EMMessageListener {

    /**
     * Command messages are ignored and do not refresh the list.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    /**
     * 收到新消息时刷新内容列表
     */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        refreshConversations();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object object) {
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {
    }

    /**
     * Not assigned in this class; MessageActivityUnreadListener checks it for null before
     * forwarding counts.
     */
    UnreadCountCallback unreadCallback;
    EaseConversationListFragment conversationFragment;
    /**
     * Field initializers run before onCreate, so these listeners already exist when
     * initConversationList hands them to the fragment.
     */
    EaseConversationHasUnreadMessageListener unreadListener = new MessageActivityUnreadListener(this);
    EaseConversationListItemClickListener itemClickListener = new ConversationClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        initConversationList();
    }


    /**
     * 初始化聊天内容列表
     */
    private void initConversationList() {
        setBackButton();
        registerReceiver(loginReceiver, new IntentFilter("action_hx_login"));
        registerReceiver(groupChangeReceiver, new IntentFilter("action_apply_group"));
        registerReceiver(groupChangeReceiver, new IntentFilter("action_exit_group"));
        conversationFragment = new EaseConversationListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.layout_message, conversationFragment).commit();
        conversationFragment.setConversationListItemClickListener(itemClickListener);
        conversationFragment.setEaseConversationHasUnreadMessageListener(unreadListener);
        // After this, onMessageReceived refreshes the list for every batch of new messages.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    /**
     * 刷新内容列表
     */
    final void refreshConversations() {
        // Null only before initConversationList has created the fragment.
        if (conversationFragment != null) {
            conversationFragment.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes each registration made in initConversationList; a message listener left attached
        // would keep calling into a destroyed activity.
        unregisterReceiver(groupChangeReceiver);
        unregisterReceiver(loginReceiver);
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 注册群聊监听器 用于群聊状态发生改变时刷新内容列表
     */
    private BroadcastReceiver groupChangeReceiver = new GroupChangeReceiver(this);

    /**
     * 登录广播监听器 用于刷新内容列表
     */
    private BroadcastReceiver loginReceiver = new LoginReceiver(this);


}
