/*
 * Hosts a chat screen. On creation it reads the signed-in user's nickname and avatar, plus peer
 * and group details from the launch intent, adds a chat fragment built from the intent extras, and
 * registers for the group-exit broadcast that closes it. ChatFragmentHelper reads these fields
 * when stamping outgoing messages. A new intent for another user restarts the activity.
 */
package com.valvavia.coffenet.chat;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.constant.StateConstants;
import com.valvavia.coffenet.user.bean.UserBean;

public class ChatActivity extends EaseBaseActivity {

	/**
	 * Set in initChatFragment and cleared in onDestroy, so other code can reach the live chat
	 * screen.
	 */
	public static ChatActivity instance;
	private EaseChatFragment chatFragment;

	int chatType;
	String userId;

	String nickname;
	String avatar;
	String toNickname;
	String toIcon;
	int messageType;
	String groupId;

	private BroadcastReceiver exitReceiver = new ChatExitReceiver(this);

	@Override
	public void onBackPressed() {
		// Back goes only to the fragment; super.onBackPressed is never called here.
		chatFragment.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);

		initChatFragment();
		// A say-hello that opens a new chat screen posts the greeting once the fragment is created.
		if (savedInstanceState == null && chatFragment != null
				&& getIntent().getIntExtra("message_type", 0) == StateConstants.TYPE_DEFAULT) {
			getSupportFragmentManager().executePendingTransactions();
			chatFragment.sendTextMessage(getString(R.string.message_say_hello));
		}
	}

	/**
	 * 初始化聊天的Fragment
	 */
	private void initChatFragment() {

		instance = this;

		loadChatInfo();

		chatFragment = new EaseChatFragment();
		chatFragment.setChatFragmentListener(new ChatFragmentHelper(this));
		//传入参数
		chatFragment.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction()
				.add(R.id.container, chatFragment).commit();
		registerReceiver(exitReceiver, new IntentFilter("action_exit_group"));
	}

	private void loadChatInfo() {
		UserBean userBean = MApplication.getInstance().getUser(this);

		if (userBean != null && userBean.getUser() != null) {
			// Intent extras are read only when a signed-in user with details exists; otherwise all
			// of these fields keep their defaults.
			userId = getIntent().getExtras().getString("userId");
			chatType = getIntent().getExtras().getInt("chatType");
			nickname = userBean.getUser().getNickname();
			avatar = userBean.getUser().getAvatar();
			toNickname = getIntent().getStringExtra("to_userinfo_nickname");
			toIcon = getIntent().getStringExtra("to_userinfo_icon");
			messageType = getIntent().getIntExtra("ext_message_type", 0);
			groupId = getIntent().getStringExtra("group_id");
			// Group "m_1" forces message type 4, whatever the extra says.
			if (!TextUtils.isEmpty(groupId) && groupId.equals("m_1")) {
				messageType = 4;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
		unregisterReceiver(exitReceiver);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		String nuserId = intent.getStringExtra("userId");

		// TextUtils.equals treats two nulls as equal; a different user finishes this chat and
		// starts a new one with the incoming intent.
		if(!TextUtils.equals(userId, nuserId)) {
			finish();
			startActivity(intent);
		} else {
			int messageType = intent.getExtras().getInt("message_type");
			if(chatFragment != null && messageType == StateConstants.TYPE_DEFAULT) {
				chatFragment.sendTextMessage(getString(R.string.message_say_hello));
			}
			super.onNewIntent(intent);
		}
	}
}
