/*
 * Abstract list screen on the shared activity_list layout. Subclasses implement loadData, which
 * can read the protected page counter, and SwipeRefreshListener connects the pull-to-refresh
 * gesture. reload sets page back to 1 before loading, so a refresh always starts again from the
 * first page.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.valvavia.coffenet.R;

/**
 * 基本的列表页面<br>
 * 使用了SwipeRefreshLayout下拉刷新<br>
 * 列表标识id为list<br>
 * 下拉刷新标识为swipe_layout
 * 
 */
public abstract class BaseListActivity extends BaseActivity {
	SwipeRefreshLayout refreshLayout;
	/**
	 * Starts at 1 and is set back to 1 by reload.
	 */
	protected int page = 1;
	protected ListView listView;

	/**
	 * 加载数据
	 */
	public abstract void loadData();

	/**
	 * 初始化下拉刷新的view和列表控件
	 */
	private void initListView() {
		listView = (ListView) findViewById(R.id.list);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
		refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,  
				R.color.holo_orange_light, R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
	}

	protected void reload() {
		page = 1;
		loadData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		initListView();
	}
}
