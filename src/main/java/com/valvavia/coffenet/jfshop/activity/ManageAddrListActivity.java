/*
 * Reuses the inherited address list screen for managing addresses. After the parent's onCreate, it
 * hides the confirm button, shows an add action in the title bar and installs a new
 * AddressItemAdapter on the inherited list. Tapping the add action opens NewAddrActivity for a
 * result. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.View;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.jfshop.adapter.AddressItemAdapter;
import com.umeng.analytics.MobclickAgent;

public class ManageAddrListActivity extends AddrListActivity {
	
	private ManageAddrListAddrReceiver addrReceiver;
	
	/**
	 * Request code sent with startActivityForResult when opening NewAddrActivity; the result comes
	 * back tagged with it.
	 */
	private int requestCode2 = 99;
	
	@Override
	protected void loadAddrList() {
		super.loadAddrList();
	}
	
	public void initViews() {
		super.loadAddrList();
	}

	@Override
	public void onActionModeFinished(ActionMode mode) {
		super.onActionModeFinished(mode);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId())
        {
            case R.id.title_bar_right_text:

            	MobclickAgent.onEvent(this, "event_excharge_address_add");
            	Intent intent = new Intent();
        		intent.setClass(this, NewAddrActivity.class);
        		intent.putExtra(getTitleKey(), "创建地址");
        		startActivityForResult(intent, requestCode2);
                break;
            default:
                break;
        }
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// addrListView, confirmButton and titleRightText are used right after super.onCreate, so
		// the parent must have bound them there.
		addrListView.setDividerHeight(CommonUtils.dpToPx(this, 10.0F));
		setTitleText("管理收货地址");
		addrReceiver = new ManageAddrListAddrReceiver(this);
		registerReceiver(addrReceiver, new IntentFilter("action_update_user_addr"));
		
		confirmButton.setVisibility(View.GONE);
		titleRightText.setVisibility(View.VISIBLE);
		
		addrAdapter = new AddressItemAdapter<>(this);
		addrListView.setAdapter(addrAdapter);
		titleRightText.setText("添加");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Pairs with the registration in onCreate.
		unregisterReceiver(addrReceiver);
		
	}
}
