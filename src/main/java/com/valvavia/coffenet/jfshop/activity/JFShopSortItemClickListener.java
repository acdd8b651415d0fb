/*
 * Item click handler for the sort popup. It maps the tapped position to a sort key and direction
 * on JFShopMainActivity, reloads goods from page 1 and then closes the popup.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

	/**
	 * 排序点击事件。
	 */
	class JFShopSortItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {
		private final PopupWindow popupWindow;
		final JFShopMainActivity jfShopMainActivity;

		JFShopSortItemClickListener(
				JFShopMainActivity jfShopMainActivity,
				final PopupWindow popupWindow) {
			this.jfShopMainActivity = jfShopMainActivity;
			this.popupWindow = popupWindow;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Every selection restarts at page 1 so the new order is loaded from the top.
			jfShopMainActivity.page = 1;

			if (position == 0) {
				// 价格由低到高
				jfShopMainActivity.ascending = true;
				jfShopMainActivity.sortKey = "price";
			} else if (position == 1) {
				// 价格由高到低
				jfShopMainActivity.ascending = false;
				jfShopMainActivity.sortKey = "price";
			} else if (position == 2) {
				// Position 2 sorts by stock descending and position 3 by stock ascending. Any
				// other position keeps the previous key and direction but still reloads.
				jfShopMainActivity.ascending = false;
				jfShopMainActivity.sortKey = "stock";
			} else if (position == 3) {
				jfShopMainActivity.ascending = true;
				jfShopMainActivity.sortKey = "stock";
			}

			jfShopMainActivity.loadGoods();
			popupWindow.dismiss();
		}
	}
