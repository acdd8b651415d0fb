/*
 * Shows a paged list of version entries with swipe refresh. onCreate builds the list with an empty
 * VersionAdapter and requests page 0, and VersionListCallback handles the reply. A swipe posts
 * RefreshDirectionRunnable after 500 ms with the swipe direction, while resetPage and nextPage set
 * page before calling loadData.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.adapter.VersionAdapter;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshListener;

import java.util.ArrayList;

/**
 * 版本信息（字典）
 *
 */

public class VersionInfoActivity extends BaseActivity implements
        SwipyRefreshListener {

	/**
	 * Zero-based: resetPage returns it to 0, and nextPage moves 0 to 1 before the next request.
	 */
	int page = 0;
	private int pageSize = 10;
	VersionAdapter adapter;
	private ListView listView;
	private SwipyRefreshLayout refreshLayout;
	TextView errorText;
	private Handler handler = new Handler();

	private void initView() {
		setTitleText(getString(R.string.version_info));
		initBackButton();
		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
		refreshLayout.setOnRefreshListener(this);
		listView = (ListView) findViewById(R.id.lv_version_info);
		adapter = new VersionAdapter(this, new ArrayList<>());
		listView.setAdapter(adapter);
		errorText = (TextView) findViewById(R.id.tv_error);
	}

	private void loadData() {
		// The first argument is fixed at 1, and page and pageSize (10) are sent as they stand.
		ApiRequests.dictVersionList(1, page,pageSize).execute(
				new VersionListCallback(this));
	}

	/**
	 * 停止刷新动画
	 */
	final void stopRefresh() {
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		// The delay runs through the activity's own Handler, created with the activity on the main
		// thread, so the runnable runs there.
		handler.postDelayed(new RefreshDirectionRunnable(this, direction), 500L);

	}

	public void resetPage() {
		page = 0;
		loadData();
	}

	public void nextPage() {
		page++;
		loadData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version_info);
		initView();
		onDismiss();
		loadData();
	}
}
