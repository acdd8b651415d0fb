/*
 * Click handler that opens the sort popup anchored on the tapped view, using the activity's
 * sortOptions.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.view.View;

/**
 * 显示排序菜单。
 */
class JFShopMainClickListener implements android.view.View.OnClickListener {
	final JFShopMainActivity jfShopMainActivity;

	JFShopMainClickListener(JFShopMainActivity jfShopMainActivity) {
		this.jfShopMainActivity = jfShopMainActivity;
	}

	@Override
	public void onClick(View v) {
		jfShopMainActivity.showSortPopup(v, jfShopMainActivity.sortOptions);
	}
}
