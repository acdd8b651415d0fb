/*
 * Handles taps and long presses on MessageFragment's conversation list. A tap derives the
 * partner's id, nickname, icon and, for group chats, a group id from the conversation's last
 * message, then starts ChatActivity with them as extras. A long press builds a ConfirmDialog whose
 * buttons go to MessageFragmentCancelDialogClickListener and
 * MessageFragmentDeleteConversationClickListener. It mirrors ConversationClickListener, except
 * that it has no type-4 group branch and takes the host activity from the fragment.
 */
package com.valvavia.coffenet.message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.cache.MatchGroupCache;
import com.valvavia.coffenet.base.view.dialog.ConfirmDialog;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;

class MessageFragmentConversationClickListener implements EaseConversationListFragment.EaseConversationListItemClickListener {

    /**
     * Supplies the Context through getActivity(), which is null while the fragment is detached;
     * the delete listener reaches refreshConversations through this field.
     */
    final MessageFragment fragment;

    MessageFragmentConversationClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListItemClicked(EMConversation conversation) { // 跳转到聊天页面
        if (conversation != null) {
            Bundle args = new Bundle();
            String toUserId = "";
            String toNickname = "";
            String toIcon = "";
            EMMessage message = conversation.getLastMessage();
            int extType = message.getIntAttribute("ext_message_type", 0);
            // A missing ext_message_type reads as 0; type 3 targets the last message's sender with
            // a fixed display name, an empty icon and no group id.
            if (extType == 3) {
                toNickname = "战吧官方";
                toUserId = message.getFrom();
            } else {
                toUserId = conversation.conversationId();
                // Received one-to-one messages carry the partner's own userinfo attributes; sent
                // messages and every group chat use the to_userinfo ones.
                if (conversation.getType() == EMConversation.EMConversationType.Chat &&
                        message.direct() == EMMessage.Direct.RECEIVE) {
                    toNickname = message.getStringAttribute("userinfo_nickname", "");
                    toIcon = message.getStringAttribute("userinfo_icon", "");
                } else {
                    toNickname = message.getStringAttribute("to_userinfo_nickname", "");
                    toIcon = message.getStringAttribute("to_userinfo_icon", "");
                }
                // The group lookup is skipped when the fragment has no activity, since
                // MatchGroupCache is built with that activity as its Context.
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat && fragment.getActivity() != null) {
                    MatchGroupCache cache = new MatchGroupCache(fragment.getActivity());
                    MatchGroupBean groupBean = cache.getGroup(conversation.conversationId());
                    // A cached group wins; otherwise group_id is taken only from a received
                    // message and only when non-empty, so the extra may be absent.
                    if (groupBean != null) {
                        args.putString("group_id", groupBean.getId());
                    } else {
                        String groupId = message.getStringAttribute("group_id", "");
                        if (message.direct() == EMMessage.Direct.RECEIVE && !TextUtils.isEmpty(groupId)) {
                            args.putString("group_id", groupId);
                        }
                    }
                }
            }
            // 1 for single chats and 2 for groups, decided by isGroup().
            args.putInt("chatType",
                    conversation.isGroup() ? 2
                            : 1);
            args.putString("userId", toUserId);
            args.putString("to_userinfo_nickname", toNickname);
            args.putString("to_userinfo_icon", toIcon);
            args.putInt("ext_message_type", extType);
            Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
            intent.putExtras(args);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onListItemLongClicked(final EMConversation conversation) {
        final ConfirmDialog deleteDialog = new ConfirmDialog(fragment.getActivity());
        deleteDialog.setTitle(fragment.getString(R.string.remind));
        deleteDialog.setInfo("是否删除聊天记录");
        deleteDialog.setCancelButton("取消", new MessageFragmentCancelDialogClickListener(this, deleteDialog));
        deleteDialog.setOkButton("好的", new MessageFragmentDeleteConversationClickListener(this, conversation, deleteDialog));
    }
}
