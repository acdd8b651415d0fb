/*
 * Shows the signed-in user's saved delivery addresses so one can be picked for redeeming a goods
 * item read from the intent. The list comes from an address request whose AddrListCallback
 * receives this activity. Tapping a row moves the adapter's highlight, and the chosen address
 * reaches this class through onAddressSelected. The confirm button then sends an exchange order
 * for quantity 1 of that product to the chosen address id, handled by ExchangeResultCallback.
 * Pull-to-refresh runs an AddrListRefresher after a one-second delay on the shared handler.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.view.dialog.CommonDialog;
import com.valvavia.coffenet.base.view.errorview.ErrorViewV2;
import com.valvavia.coffenet.base.view.errorview.ReloadListener;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayout;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;
import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshListener;
import com.valvavia.coffenet.jfshop.adapter.AddressListAdapter;
import com.valvavia.coffenet.jfshop.adapter.AddressSelectListener;
import com.valvavia.coffenet.jfshop.mode.Addr;
import com.valvavia.coffenet.jfshop.mode.GoodsDetailBean;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;

public class AddrListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ReloadListener, SwipyRefreshListener,
		AddressSelectListener {

    protected TextView titleRightText;

	protected ListView addrListView;
	protected AddressListAdapter<Addr> addrAdapter;

	protected ErrorViewV2 errorView;

    protected SwipyRefreshLayout refreshLayout;

	protected Button confirmButton;

	protected Handler handler;

	private GoodsDetailBean goodsDetail;

	private UserBean user;


	/**
	 * Set only by onAddressSelected from the adapter; confirmExchange does nothing while this is
	 * still null.
	 */
	private Addr selectedAddr;

	/**
	 * Passed to startActivityForResult when opening the address management screen.
	 */
	private int requestCode = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler();
		setContentView(R.layout.activity_addr_list);
		// An absent or empty title extra falls back to the built-in default title.
		String title = getIntent().getStringExtra(getTitleKey());
		if (TextUtils.isEmpty(title)) {
			setTitleText("选择收货地址");
		} else {
			setTitleText(title);
		}
		initBackButton();
		// initViews must run before loadAddrList, because loading uses errorView and
		// refreshLayout.
		initViews();
		loadAddrList();
	}

	private void initViews() {

		// Supplies the product id and name for the exchange order sent in confirmExchange.
		goodsDetail = (GoodsDetailBean)                     getIntent().getSerializableExtra(getDataKey());

        user = MApplication.getInstance().getUser(this);

        addrListView = (ListView) findViewById(R.id.lv_addr);

        titleRightText = (TextView) findViewById(R.id.title_bar_right_text);
        titleRightText.setOnClickListener(this);
        // Starts hidden, so the management branch in onClick only runs after this view is shown.
        titleRightText.setVisibility(View.GONE);

        errorView = (ErrorViewV2) findViewById(R.id.error_view);

        addrAdapter = new AddressListAdapter<>(this);
        addrAdapter.setSelectListener(this);

        addrListView.setAdapter(addrAdapter);
        // With no addresses the error view takes the list's place, so it also shows loading and
        // failure states.
        addrListView.setEmptyView(errorView);

        addrListView.setOnItemClickListener(this);

        errorView.setReloadListener(this);

        confirmButton = (Button) findViewById(R.id.btn_cofirm);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(this);

        refreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipyrefreshlayout);
        refreshLayout.setOnRefreshListener(this);

	}

	protected void loadAddrList() {

		// Read again on each load rather than from the field; with no user the method returns
		// before the loading state is shown.
		UserBean user = MApplication.getInstance().getUser(this);

		if (user == null) {
			return;
		}

		errorView.showLoadingIfHidden(refreshLayout);

		ApiRequests
				.mallUserAddresses(user.getUser().getUid(),
						user.getToken().getAccess_token())
				.execute(new AddrListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cofirm:
			confirmExchange();
			break;
        case R.id.title_bar_right_text:
            Intent intent=new Intent();
            intent.setClass(AddrListActivity.this,ManageAddrListActivity.class);
            startActivityForResult(intent,requestCode);
            break;
		default:
			break;
		}

	}

	private void confirmExchange() {

		if (user == null || selectedAddr == null) {
			return;
		}

		MobclickAgent.onEvent(this, "event_excharge_address_select_confirm");

		CommonUtils.showLoading(this);

		// Quantity is fixed at 1, and the String address id is parsed to an int, so "12" becomes
		// 12 while a non-numeric id throws NumberFormatException.
		ApiRequests.mallExchangeOrder(user.getUser().getUid(),
				user.getToken().getAccess_token(), 1, goodsDetail.getpId(),
				goodsDetail.getpName(), Integer.parseInt(selectedAddr.getAddressId()))
                .execute(new ExchangeResultCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only changes which row is highlighted; the selected address itself arrives through
		// onAddressSelected.
		addrAdapter.setSelectedIndex(position);
		addrAdapter.notifyDataSetChanged();
	}

	@Override
	public void onReload() {
		loadAddrList();
	}

	// Makes the list checkable when any address has an isDefault value of 0
	void checkDefaultAddr(List<Addr> addrList) {
		Iterator<Addr> iterator = addrList.iterator();
		while (iterator.hasNext()) {
			Addr addr = iterator.next();
			// The loop never breaks and never sets checkable back to false: isDefault values [1,
			// 0, 1] make the list checkable, and a list with no 0 leaves the adapter's state
			// unchanged.
			if (addr.getIsDefault()==0) {
				addrAdapter.setCheckable(true);
			}
		}
	}

	final void showExchangeSuccessDialog() {
		CommonDialog dialog = new CommonDialog(this);
		dialog.setTitle(getString(R.string.remind));
		// Outside touches are ignored, so the dialog closes only through one of its two buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setInfo("恭喜你~兑换成功");
		dialog.setInfoTextColor(getResources().getColor(R.color.red));
		dialog.setInfo2("你可以前往「兑换记录」查看", false);
		dialog.setCancelButton("稍后再去", new AddrListCloseListener(this, dialog));
		dialog.setOkButton("去兑换纪录", new AddrListRecordListener(this, dialog));
		dialog.show();
	}

	final void stopRefresh() {
        refreshLayout.setRefreshing(false);
	}

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The refresh runs one second later on the main-thread handler, with the swipe direction
        // passed to the runnable.
        handler.postDelayed(new AddrListRefresher(this, direction), 1000L);
    }

    @Override
    public void onAddressSelected(Addr address) {
        this.selectedAddr=address;
    }

}
