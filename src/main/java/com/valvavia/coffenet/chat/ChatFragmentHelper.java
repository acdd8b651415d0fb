/*
 * Chat-fragment callbacks that stamp outgoing messages with sender and recipient details read from
 * ChatActivity and open group details or user profiles on taps. The remaining callbacks do nothing
 * or return false or null.
 */
package com.valvavia.coffenet.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment.EaseChatFragmentHelper;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.matchcircle.activity.MatchCircleDetailActivity;
import com.valvavia.coffenet.user.activity.UserInfoActivity;

public class ChatFragmentHelper implements EaseChatFragmentHelper {

	final ChatActivity activity;

	public ChatFragmentHelper(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSetMessageAttributes(EMMessage message) {
		// The values come from fields that ChatActivity fills in loadChatInfo, so they are null or
		// zero when no user was signed in.
		message.setAttribute("userinfo_nickname", activity.nickname);
		message.setAttribute("userinfo_icon", activity.avatar);
		message.setAttribute("to_userinfo_nickname", activity.toNickname);
		message.setAttribute("to_userinfo_icon", activity.toIcon);
		message.setAttribute("ext_message_type", activity.messageType);
		// Send time in epoch milliseconds, taken from the device clock when the attributes are
		// set.
		message.setAttribute("msgSendDate", System.currentTimeMillis());
	}

	@Override
	public void onEnterToChatDetails() {
		// Only chat type 2 with a non-empty group id opens the group detail screen; other chats
		// ignore the tap.
		if(activity.chatType == 2 && !TextUtils.isEmpty(activity.groupId)  ) {
			Intent i = new Intent(activity, MatchCircleDetailActivity.class);
			i.putExtra(BaseActivity.getDataKey(), activity.groupId);
			activity.startActivity(i);
		}
	}

	@Override
	public void onAvatarClick(String username) {

		// The user name after CommonUtils.stripMPrefix becomes the toUid extra for the profile
		// screen.
		String uid = CommonUtils.stripMPrefix(username);
		activity.startActivity(new Intent(activity, UserInfoActivity.class).putExtra("toUid", uid));
	}

	@Override
	public void onAvatarLongClick(String username) {

	}

	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		return false;
	}

	@Override
	public void onMessageBubbleLongClick(EMMessage message) {
	}

	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		return false;
	}

	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		return null;
	}

}
