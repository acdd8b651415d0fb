/*
 * Main screen with four bottom tabs, each backed by one fragment in main_content: match, find,
 * message and mine, in that index order across fragments, tabIcons and tabTexts. onCreate adds all
 * fragments once, reusing any the fragment manager restored by tag, and shows only match. Tab
 * taps, setTab with switchTab, and a return from login all set lastTab and call initViews, which
 * hides the fragment at selectedTab and shows the one at lastTab. The message tab needs a
 * logged-in user with status 2; otherwise LoginActivity opens with request code 1.
 */
package com.valvavia.coffenet.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseTabActivity;
import com.valvavia.coffenet.base.fragment.FindFragment;
import com.valvavia.coffenet.base.fragment.MatchMainFragment;
import com.valvavia.coffenet.base.fragment.MineFragment;
import com.valvavia.coffenet.message.fragment.MessageFragment;
import com.valvavia.coffenet.message.fragment.UnreadCountListener;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 主界面，底部tab切换各页面
 *
 */
public class MainActivity extends BaseTabActivity {
	// 底部tab按钮
	/** 当前tab对应的图标 */
	private ImageView[] tabIcons;
	private TextView[] tabTexts;
	private FindFragment findFragment;
	private MineFragment mineFragment;
	private Fragment[] fragments;
	/** 上一次点击 */
	View lastTabView;
	/**
	 * Set in onCreate and cleared in onDestroy, so other code sees null once the activity is
	 * destroyed.
	 */
	public static MainActivity instance;
	// 未读消息数小红圈
	ImageView unreadBadge;
	// 消息页面
	private MessageFragment messageFragment;
	private MatchMainFragment matchFragment;
	// 未读消息数回调接口
	UnreadCountListener unreadListener= new UnreadBadgeListener(this);
	/** 切换指定的Tab. */
	private void initViews() {
		// selectedTab is the shown index and lastTab the target. Example: going from 0 to 3 hides
		// fragment 0, adds fragment 3 if needed and shows it, selects icon 3, clears icon 0, and
		// sets selectedTab to 3. commitAllowingStateLoss does not throw if the state was already
		// saved, as can happen when called from onActivityResult.
		if (selectedTab != lastTab) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.hide(fragments[selectedTab]);
			if (!fragments[lastTab].isAdded()) {
				transaction.add(R.id.main_content, fragments[lastTab]);
			}

			transaction.show(fragments[lastTab]).commitAllowingStateLoss();
		}
		// When both indices are equal, only this part runs, and it leaves that tab's icon selected
		// and its text black.
		tabIcons[selectedTab].setSelected(false);
		tabIcons[lastTab].setSelected(true);
		tabTexts[selectedTab].setTextColor(getResources().getColor(R.color.tab_text_selector));
		tabTexts[lastTab].setTextColor(getResources().getColor(R.color.black));
		selectedTab = lastTab;
	}

	/**
	 * 登录页面返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Lets FragmentActivity hand results of the fragments' own requests back to them.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:// 登录
			// Request code 1 is the login started from the message tab; on return, whatever tab
			// lastTab now holds is applied.
			initViews();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		String[] tags = { "match", "find", "message", "mine" };
		if (savedInstanceState != null) {
			FragmentManager fm = getSupportFragmentManager();
			matchFragment = (MatchMainFragment) fm.findFragmentByTag(tags[0]);
			findFragment = (FindFragment) fm.findFragmentByTag(tags[1]);
			messageFragment = (MessageFragment) fm.findFragmentByTag(tags[2]);
			mineFragment = (MineFragment) fm.findFragmentByTag(tags[3]);
		}
		if (matchFragment == null) {
			matchFragment = new MatchMainFragment();
		}
		if (findFragment == null) {
			findFragment = new FindFragment();
		}
		if (messageFragment == null) {
			messageFragment = new MessageFragment();
		}
		// The callback is set on restored fragments too, since the listener belongs to this new
		// activity instance.
		messageFragment.setUnreadCallback(unreadListener);
		if (mineFragment == null) {
			mineFragment = new MineFragment();
		}
		// The match tab starts as the last clicked view, so a blocked message tap has a tab to
		// click back to.
		lastTabView = findViewById(R.id.main_tab_index);
		fragments = new Fragment[] { matchFragment, findFragment, messageFragment, mineFragment };
		// All four fragments are added once (restored ones are reused) with only the match fragment
		// visible. Later switches hide and show them instead of re-creating them.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			if (!fragments[i].isAdded()) {
				transaction.add(R.id.main_content, fragments[i], tags[i]);
			}
		}
		transaction.hide(findFragment).hide(messageFragment).hide(mineFragment)
				.show(matchFragment).commitAllowingStateLoss();
		tabIcons = new ImageView[4];
		tabIcons[0] = (ImageView) findViewById(R.id.iv_tab_index);
		tabIcons[1] = (ImageView) findViewById(R.id.iv_tab_two);
		tabIcons[2] = (ImageView) findViewById(R.id.iv_tab_three);
		tabIcons[3] = (ImageView) findViewById(R.id.iv_tab_four);
		tabIcons[0].setSelected(true);
		tabTexts = new TextView[4];
		tabTexts[0] = (TextView) findViewById(R.id.tv_tab_match);
		tabTexts[1] = (TextView) findViewById(R.id.tv_tab_find);
		tabTexts[2] = (TextView) findViewById(R.id.tv_tab_message);
		tabTexts[3] = (TextView) findViewById(R.id.tv_tab_mine);
		unreadBadge = (ImageView) findViewById(R.id.iv_unread_msg_number_message);
		// 初始化
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);// 更新配置
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	/** 设置要切换到的tab，由switchTab生效 */
	public void setTab(int tab) {
		lastTab = tab;
	}

	/** 切换到setTab设置的tab */
	public void switchTab() {
		initViews();
	}

	public void onTabClicked(View view) {
		switch (view.getId()) {
		case R.id.main_tab_index:
			lastTab = 0;
			break;
		case R.id.main_tab_two:
			lastTab = 1;
			break;

		case R.id.main_tab_three:
			lastTab = 2;
			// Tapping message while logged out sets lastTab to 2 and opens LoginActivity for
			// result 1. It then clicks the previous tab view again and returns without switching
			// or updating lastTabView.
			if (MApplication.getInstance().getUser(this) == null
					|| MApplication.getInstance().getUser(this).getUser().getUstatus() != 2) {
				startActivityForResult(new Intent(this, LoginActivity.class), 1);
				if (lastTabView != null) {
					lastTabView.performClick();
				}
				return;
			}
			break;
		case R.id.main_tab_four:
			lastTab = 3;
			break;
		default:
			break;
		}
		initViews();
		lastTabView = view;
	}
}
