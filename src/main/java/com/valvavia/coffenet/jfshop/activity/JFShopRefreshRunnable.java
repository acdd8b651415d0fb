/*
 * Runnable for a swipe refresh on JFShopMainActivity. A TOP pull calls resetAndLoad, and any other
 * direction calls loadNextPage.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.valvavia.coffenet.base.widget.SwipyRefreshLayout.SwipyRefreshLayoutDirection;

	/**
	 * 商品列表下拉刷新时，重新加载或加载更多。
	 */
	class JFShopRefreshRunnable implements Runnable {
		final JFShopMainActivity jfShopMainActivity;

		JFShopRefreshRunnable(
				JFShopMainActivity jfShopMainActivity,
				final SwipyRefreshLayoutDirection direction) {
			this.jfShopMainActivity = jfShopMainActivity;
			this.direction = direction;
		}

		/**
		 * Direction captured when the refresh began; it selects between a reload and the next
		 * page.
		 */
		private final SwipyRefreshLayoutDirection direction;

		@Override
		public void run() {
			if (direction == SwipyRefreshLayoutDirection.TOP) {
				jfShopMainActivity.resetAndLoad();
			} else {
				jfShopMainActivity.loadNextPage();
			}
		}
	}
