/*
 * Lists points-shop goods in a paged, sortable grid and, for a logged-in user, shows the avatar,
 * nickname and score. initViews registers the score receiver, builds the grid and adapter and
 * fills the sort options. It then requests the score and the first page of goods. Paging state
 * lives in page and sort state lives in sortKey and ascending; loadGoods sends all three.
 * resetAndLoad and loadNextPage change page before calling loadGoods. Pull-to-refresh, the sort
 * popup and the title-bar sort button hand their work to listener and runnable classes that hold
 * this activity.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.view.errorview.ReloadListener;
import com.valvavia.coffenet.base.widget.GridViewWithHeaderAndFooter;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshListener;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.jfshop.adapter.GoodsAdapter;
import com.valvavia.coffenet.jfshop.adapter.SortOptionAdapter;
import com.valvavia.coffenet.jfshop.mode.GoodsDetailBean;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 积分商城
 */
public class JFShopMainActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, ReloadListener,
		SwipyRefreshListener {

	GoodsAdapter goodsAdapter;
	private GridViewWithHeaderAndFooter goodsGrid;

	private RoundedImageView avatarView;
	private TextView nicknameView;
	private RelativeLayout userInfoLayout;
	TextView surplusView;
	/**
	 * Counts from 1; resetAndLoad sets it back to 1 and loadNextPage increments it before each
	 * request.
	 */
	int page = 1;
	private int pageSize = 10;
	private Handler handler = new Handler();

	private SwipyRefreshLayout refreshLayout;
	ErrorViewV2 errorView;
	private UserBean user;
	String keyword;
	int score;
	private UpdateScoreReceiver scoreReceiver;

	/**
	 * Hands the adapter the current page number together with the loaded goods.
	 */
	void setGoodsList(List<GoodsDetailBean> goods) {

		goodsAdapter.loadGoods(page, goods);
	}

	private void initViews() {

		user = MApplication.getInstance().getUser(this);

		scoreReceiver = new UpdateScoreReceiver(this);
		registerReceiver(scoreReceiver,
				new IntentFilter("action_update_user_score"));

		setTitle(R.string.title_zhandou_shop);
		initBackButton();
		setTitleBarRight(R.drawable.btn_order_selector, sortClickListener);

		userInfoLayout = (RelativeLayout) findViewById(R.id.layout_userinfo);
		avatarView = (RoundedImageView) findViewById(R.id.iv_user_icon);
		nicknameView = (TextView) findViewById(R.id.tv_user_name);
		surplusView = (TextView) findViewById(R.id.tv_surplus);
		goodsGrid = (GridViewWithHeaderAndFooter) findViewById(R.id.grid_goods_list);
		// Logged-in users get a spacer header 1px wide and 10dp tall above the grid, and guests
		// get none. onItemClick picks its adapter offset on the same user check.
		if (this.user != null) {
			View vv = new View(this);
			vv.setLayoutParams(new AbsListView.LayoutParams(1, CommonUtils
					.dpToPx(this, 10.0F)));
			goodsGrid.addHeaderView(vv);
		}
		errorView = (ErrorViewV2) findViewById(R.id.error_view);
		// The error view doubles as the grid's empty view, so it is shown whenever the adapter
		// holds no goods.
		goodsGrid.setEmptyView(errorView);
		errorView.setReloadListener(this);
		goodsAdapter = new GoodsAdapter(this,
				new ArrayList<GoodsDetailBean>());
		goodsGrid.setAdapter(goodsAdapter);
		goodsGrid.setOnItemClickListener(this);
		userInfoLayout.setOnClickListener(this);

		refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
		refreshLayout.setOnRefreshListener(this);

		// Field initializers run at construction, before onCreate, so sortOptions already exists
		// here even though it is declared further down.
		sortOptions.add("价格从低到高");
		sortOptions.add("价格从高到底");
		sortOptions.add("库存从高到低");
		sortOptions.add("库存从低到高");

		if (this.user == null) {
			userInfoLayout.setVisibility(View.GONE);
		} else {
			avatarView.setImageUrlWithType(this.user.getUser().getAvatar(), "user");
			nicknameView.setText(this.user.getUser().getNickname());
			loadUserInfo();
		}
		loadGoods();
	}

	final void loadUserInfo() {
		// Returns quietly for guests; the passport is read from preferences rather than from the
		// user object.
		if (user == null) {
			return;
		}
		String passport = PrefsManager.getInstance(this).getString(
				"passport");
		ApiRequests.mallIntegralQuery(user.getUser().getUid(),
				user.getToken().getAccess_token(), passport).execute(
				new JFShopScoreCallback(this));
	}

	final void loadGoods() {
		errorView.showLoadingIfHidden(refreshLayout);

		// Guests send an empty uid; page, pageSize, sortKey and ascending come from the current
		// field values.
		ApiRequests.mallGoods(this.user == null ? "" : this.user.getUser().getUid(),
				page, pageSize, sortKey, ascending).execute(new JFShopGoodsCallback(this));
	}

	final void finishRefresh() {
		refreshLayout.setRefreshing(false);
		CommonUtils.dismissDialog();
	}

	private final String priceKey = "price";
	private final String stockKey = "stock";
	/**
	 * The default order is by stock with ascending false; priceKey is the other key this class
	 * holds.
	 */
	String sortKey = stockKey;
	boolean ascending = false;
	List<String> sortOptions = new ArrayList<String>();
	View.OnClickListener sortClickListener = new JFShopMainClickListener(this);

	public void showSortPopup(View anchorView, List<String> sortList) {
		// Width is two-fifths of the screen in integer math, so 1080 px gives 432. Height is
		// capped at 280dp only when there are more than 8 options, so the four added in initViews
		// wrap their content.
		int width = CommonUtils.getScreenWidth(this) * 2 / 5;
		PopupWindow popupWindow = new PopupWindow(this);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);

		int height = (sortList != null && sortList.size() > 8) ? CommonUtils
				.dpToPx(this, 280.0F) : LayoutParams.WRAP_CONTENT;

		popupWindow.setWidth(width);
		popupWindow.setHeight(height);
		// A background drawable is set so that, with outside touch enabled, a tap outside the
		// popup dismisses it.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.bg_pop_white));
		popupWindow.setContentView(LayoutInflater.from(this).inflate(
				R.layout.popup_sort_order, null));
		ListView sortListView = (ListView) popupWindow.getContentView()
				.findViewById(R.id.lv_sort_order);
		sortListView.setAdapter(new SortOptionAdapter(this, sortList));

		popupWindow.showAsDropDown(anchorView);
		sortListView.setOnItemClickListener(new JFShopSortItemClickListener(
				this, popupWindow));
	}

	@Override
	public void onRefresh(final SwipyRefreshLayoutDirection direction) {
		// Refresh work is deferred by 1000 ms through the activity's handler, and the runnable
		// receives the swipe direction.
		handler.postDelayed(new JFShopRefreshRunnable(this, direction), 1000);
	}

	@Override
	public void onReload() {
		// A reload always restarts from the first page.
		errorView.showLoading();
		resetAndLoad();
	}

	public void resetAndLoad() {
		page = 1;
		loadGoods();
	}

	public void loadNextPage() {
		page++;
		loadGoods();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;
		case R.id.layout_userinfo:
			MobclickAgent.onEvent(this, "event_mall_account");
			startActivity(new Intent(this, MyScoreActivity.class));
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jfshop_list);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with the registration in initViews.
		unregisterReceiver(scoreReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		GoodsDetailBean goods = null;
		if (this.user != null) {
			goods = (GoodsDetailBean) adapterView.getAdapter()
					.getItem(position + 2);
		} else {
			goods = (GoodsDetailBean) adapterView.getAdapter()
					.getItem(position);
		}

		if (goods != null) {
			Intent intent = new Intent(this, GoodsDetailActivity.class);
			// GoodsDetailActivity reads the title-key extra as its image URL prefix and uses
			// myScore to decide whether exchange is enabled.
			intent.putExtra(getDataKey(), goods);
			intent.putExtra(getTitleKey(), keyword);
			intent.putExtra("myScore", score);
			startActivity(intent);
		}
	}
}
