/*
 * Base for tabbed screens on activity_base_tab_v2. It finds the tab RadioGroup and the
 * unread-count badge and leaves selectedTab, lastTab and tabCount for subclasses to keep up to
 * date.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valvavia.coffenet.R;

/**
 * tab view
 */
public class BaseTabActivity extends BaseActivity {
	protected RadioGroup tabContainer;
	/** 当前显示的tab */
	protected int selectedTab;
	/** 要切换到的tab */
	protected int lastTab;
	/**
	 * Stays 0 unless a subclass sets it.
	 */
	protected int tabCount;
	TextView unreadView;

	private void initViews() {
		tabContainer = (RadioGroup) findViewById(R.id.tab_container);
		unreadView = (TextView) findViewById(R.id.unread_msg_number);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_tab_v2);
		initViews();
	}
}
