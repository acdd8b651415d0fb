/*
 * Lists the user's exchange records one page at a time. Each page is requested by index with a
 * size of 10, and the response is handled by ExchangeRecordCallback. Tapping a record opens
 * ExchangeDetailActivity with that record. Reload resets to page 1, and pull-to-refresh runs an
 * ExchangeRecordRefresher after half a second. finishLoading stops the refresh spinner once
 * loading ends.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.view.errorview.ReloadListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshListener;
import com.valvavia.coffenet.jfshop.adapter.ExchangeRecordAdapter;
import com.valvavia.coffenet.jfshop.mode.ExchangeRecordBean;
import com.valvavia.coffenet.user.bean.UserBean;

import java.util.ArrayList;

public class ExchangeRecordActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, ReloadListener, SwipyRefreshListener {

	private ListView listView;
	private SwipyRefreshLayout refreshLayout;
	ExchangeRecordAdapter recordAdapter;
	ErrorViewV2 errorView;
	/**
	 * Pages count from 1, and onReload resets this to 1.
	 */
	int pageIndex = 1;
	private int pageSize = 10;

	private UserBean user;

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_record);

		initViews();
	}

	private void initViews() {
		setTitleText(getString(R.string.exchange_record));
		initBackButton();

		// Read once; while it is null, loadRecords sends no request even though the loading state
		// was already shown.
		user = MApplication.getInstance().getUser(this);

		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
		refreshLayout.setOnRefreshListener(this);

		listView = (ListView) findViewById(R.id.lv_exchange_record);
		recordAdapter = new ExchangeRecordAdapter(this,
				new ArrayList<ExchangeRecordBean>());

		
		errorView=(ErrorViewV2)findViewById(R.id.error_view);
		
		// 8dp spacer above the first record
		View view=new View(this);
		view.setLayoutParams(new AbsListView.LayoutParams(
				1,CommonUtils.dpToPx(this,8f)));
		// Added before setAdapter so the spacer is row 0. The adapter that onItemClick gets from
		// parent then accounts for it, so tapping the first record gives position 1 and returns
		// record 0.
		listView.addHeaderView(view);
		listView.setEmptyView(errorView);
		listView.setAdapter(recordAdapter);

		listView.setOnItemClickListener(this);

		errorView.setReloadListener(this);

		errorView.showLoadingIfHidden(refreshLayout);

		loadRecords();
	}

	final void loadRecords() {
		if (user != null) {
			ApiRequests
					.mallExchangeDetail(user.getUser().getUid(),
                            user.getToken().getAccess_token(), pageIndex, pageSize)
					.execute(new ExchangeRecordCallback(this));
		}
	}

	final void finishLoading() {
		onCancel();
		// Stops the pull-to-refresh spinner along with the onCancel call.
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		ExchangeRecordBean exchangeRecordBean = (ExchangeRecordBean) parent
				.getAdapter().getItem(position);

		startActivity(new Intent(this, ExchangeDetailActivity.class).putExtra(
				"ExchangeRecordBean", exchangeRecordBean));

	}

	@Override
	public void onReload() {
		// Shows the loading state again and goes back to the first page before requesting.
		errorView.showLoading();
		pageIndex = 1;
		loadRecords();
	}

	@Override
	public void onRefresh(SwipyRefreshLayoutDirection direction) {
		// The refresh runs 500 ms later on this activity's handler, with the swipe direction
		// passed along.
		handler.postDelayed(new ExchangeRecordRefresher(this, direction), 500L);
	}
}
