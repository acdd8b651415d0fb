/*
 * Shows the signed-in user's reward records in a paged list with swipe refresh. Every request goes
 * through loadRecords, using the shared page and pageSize fields, and RewardRecordCallback
 * receives this activity to apply the reply. resetAndLoad restarts at page 0, and loadNextPage
 * moves forward one page. Swipe gestures are handed to RewardRefreshTask after a 500 ms delay, and
 * the error view serves as the list's empty view with a reload action.
 */
package com.valvavia.coffenet.user.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.view.errorview.ReloadListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshListener;
import com.valvavia.coffenet.user.adapter.RewardRecordAdapter;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;

public class RewardRecordActivity extends BaseActivity implements ReloadListener, SwipyRefreshListener {
	private SwipyRefreshLayout refreshLayout;
	private ListView listView;
	RewardRecordAdapter adapter;
	ErrorViewV2 errorView;
	private UserBean user;
	private Handler handler = new Handler();
	/**
	 * A zero-based page index: resetAndLoad sets it to 0, and each loadNextPage adds one.
	 */
	int page = 0;
	private int pageSize = 10;
	
	private void initViews(){
		setTitleText(getString(R.string.reward_record));
		initBackButton();
		user = MApplication.getInstance().getUser(this);
		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
		refreshLayout.setOnRefreshListener(this);
		listView = (ListView) findViewById(R.id.lv_reward_record);
		errorView = (ErrorViewV2)findViewById(R.id.error_view);
		listView.setEmptyView(errorView);
		errorView.setReloadListener(this);
		adapter = new RewardRecordAdapter(this, new ArrayList<>());
		// A blank header 10 pixels high adds space above the first row. It is added before
		// setAdapter, which older ListView versions require.
		View header = new View(this);
		header.setLayoutParams(new AbsListView.LayoutParams(1, 10));
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		loadRecords();
	}
	
	@SuppressWarnings("unchecked")
	private void loadRecords(){
		// Without a signed-in user, no request is made and no loading state is shown.
		if(user != null){
			errorView.showLoadingIfHidden(refreshLayout);
			ApiRequests.prizePvtList(user.getUser().getUid(), 
					user.getToken().getAccess_token(), page, pageSize).execute(new RewardRecordCallback(this));
		}
	}

	/**
	 * Hides both the base-class progress indicator and the swipe spinner.
	 */
	final void finishRefresh(){
		onCancel();
		refreshLayout.setRefreshing(false);
	}
	
	public void resetAndLoad(){
		page = 0;
		loadRecords();
	}
	
	public void loadNextPage(){
		// The page is advanced before the request; RewardRecordCallback rolls it back if the request
		// fails.
		++page;
		loadRecords();
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		handler.postDelayed(new RewardRefreshTask(this, direction), 500);
	}
	
	@Override
	public void onReload() {
		// A reload from the error view always starts again from page 0.
		errorView.showLoading();
		resetAndLoad();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reward_record);
		initViews();
	}
}
