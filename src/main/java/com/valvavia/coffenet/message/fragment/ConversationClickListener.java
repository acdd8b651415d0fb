/*
 * Turns taps on the conversation list into a ChatActivity launch and long presses into a delete
 * prompt. A tap reads the conversation's last message, whose extension attributes supply the peer
 * id, nickname, icon, message type and, for groups, a group id; these go into a Bundle passed as
 * Intent extras. A long press builds a MessageDialog whose buttons are wired to
 * CancelDeleteListener and ConfirmDeleteListener, both holding this object so they can reach the
 * fragment.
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
import com.valvavia.coffenet.base.view.dialog.MessageDialog;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;

class ConversationClickListener implements EaseConversationListFragment.EaseConversationListItemClickListener {
    /**
     * Hosting fragment, used for the context, for starting the activity and, through the delete
     * listeners, for refreshing the list.
     */
    final MessageFragment fragment;

    ConversationClickListener(MessageFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onListItemClicked(EMConversation conversation) {
        if (conversation != null) {
        	Bundle args = new Bundle();
            EMMessage message = conversation.getLastMessage();
            String userId = "";
            String userNick = "";
            String userIcon = "";
            // Defaults to 0 when the attribute is absent, and is forwarded unchanged as
            // ext_message_type.
            int extMessageType = message.getIntAttribute("ext_message_type", 0);
            
            // official notices are shown under the official account name
            if (extMessageType == 3) {
            	userNick = "示例官方";
            	userId = message.getFrom();
            } else {
            	
            	userId = conversation.conversationId();
            	// A received single-chat message carries the sender's profile attributes; for sent
            	// messages and for group chats the to_ attributes are read instead.
            	if(conversation.getType() == EMConversation.EMConversationType.Chat 
            			&& message.direct() == EMMessage.Direct.RECEIVE){
            		userNick = message.getStringAttribute("userinfo_nickname", "");
            		userIcon = message.getStringAttribute("userinfo_icon", "");
            	}else{
            		userNick = message.getStringAttribute("to_userinfo_nickname", "");
            		userIcon = message.getStringAttribute("to_userinfo_icon", "");
            	}
            	
        		if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
        			if(fragment.getActivity() != null){
        				// prefer the cached group, fall back to the id carried by a received message
        				MatchGroupBean matchGroupBean = new MatchGroupCache(fragment.getActivity()).getGroup(conversation.conversationId());
        				if(matchGroupBean != null){
        					args.putString("group_id", matchGroupBean.getId());
        				}else{
                    		String groupId = message.getStringAttribute("group_id", "");
                    		// The message's group_id is used only when it was received; if neither
                    		// source yields an id, no group_id key is put and the chat opens
                    		// without it.
                    		if(message.direct() == EMMessage.Direct.RECEIVE && !TextUtils.isEmpty(groupId)){
                    			args.putString("group_id", groupId);
                    		}
        				}
        			}
                }
            }
        	
            // A group conversation gives chatType 2 and a one-to-one chat gives 1; type-3 notices
            // never get group_id, even in a group.
            args.putInt("chatType", conversation.isGroup() ? 2 : 1);
            args.putString("userId", userId);
            args.putString("to_userinfo_nickname", userNick);
            args.putString("to_userinfo_icon", userIcon);
            args.putInt("ext_message_type", extMessageType);
            Intent intent = new Intent(fragment.getActivity(), ChatActivity.class);
            intent.putExtras(args);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onListItemLongClicked(final EMConversation conversation) {
    	final MessageDialog msgDialog = new MessageDialog(fragment.getActivity());
    	msgDialog.setTitle(fragment.getString(R.string.remind));
    	msgDialog.setInfo("是否删除聊天记录");
    	msgDialog.setCancelButton("取消", new CancelDeleteListener(this, msgDialog));
    	msgDialog.setOkButton("好的", new ConfirmDeleteListener(this, conversation, msgDialog));
    }
}
