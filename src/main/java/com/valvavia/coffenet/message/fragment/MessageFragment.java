package com.valvavia.coffenet.message.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment.EaseConversationHasUnreadMessageListener;
import com.hyphenate.easeui.ui.EaseConversationListFragment.EaseConversationListItemClickListener;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.fragment.BaseFragment;

import java.util.List;

/**
 * 消息Fragment
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener, EMMessageListener {

    /**
     * Command messages are ignored. Only normal incoming messages refresh the list.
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
     * Optional receiver of unread counts. While it is null, the unread listener drops the count.
     */
    MessageFragmentUnreadCallback unreadCallback;

    /** 设置未读消息数回调 */
    public void setUnreadCallback(MessageFragmentUnreadCallback callback) {
        unreadCallback = callback;
    }
    EaseConversationListFragment conversationFragment;
    EaseConversationHasUnreadMessageListener unreadListener = new MessageFragmentUnreadListener(this);
    EaseConversationListItemClickListener itemClickListener = new MessageFragmentConversationClickListener(this);

    /**
     * Passes the count to the unread callback only while this fragment is attached to an activity.
     */
    protected void onUnreadCountChanged(int unreadCount) {
        if (getActivity() != null && unreadCallback != null) {
            unreadCallback.onUnreadCountChanged(unreadCount);
        }
    }

    /**
     * Runs after onCreateView, so the layout_message container already exists when the child
     * fragment is added.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initConversationList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }


    /**
     * 初始化聊天内容列表
     */
    private void initConversationList() {
        // Receivers are registered on the host activity, so they must be unregistered on that same
        // activity in onDestroy.
        if (getActivity() != null) {
            getActivity().registerReceiver(loginReceiver, new IntentFilter("action_hx_login"));
            getActivity().registerReceiver(groupChangeReceiver, new IntentFilter("action_apply_group"));
            getActivity().registerReceiver(groupChangeReceiver, new IntentFilter("action_exit_group"));
        }
        conversationFragment = new EaseConversationListFragment();
        // The child manager ties the list fragment's lifecycle to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.layout_message, conversationFragment).commit();
        conversationFragment.setConversationListItemClickListener(itemClickListener);
        conversationFragment.setEaseConversationHasUnreadMessageListener(unreadListener);
        // Paired with removeMessageListener in onDestroy. Without it, the client keeps calling a
        // destroyed fragment.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    /**
     * 刷新内容列表
     */
    final void refreshConversations() {
        // Skips the refresh while no list fragment exists.
        if (conversationFragment != null) {
            conversationFragment.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the activity that registered the receivers, once each. A second call
        // throws IllegalArgumentException.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(groupChangeReceiver);
            getActivity().unregisterReceiver(loginReceiver);
        }
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 注册群聊监听器 用于群聊状态发生改变时刷新内容列表
     */
    private BroadcastReceiver groupChangeReceiver = new MessageFragmentGroupChangeReceiver(this);

    /**
     * 登录广播监听器 用于刷新内容列表
     */
    private BroadcastReceiver loginReceiver = new MessageFragmentLoginReceiver(this);


}
