/*
 * Handles the goods-list reply for JFShopMainActivity. It always stops the refresh indicator
 * first. On status 200 with parsed data, it stores the image prefix, replaces the list and gives
 * the prefix to the adapter; on other statuses it toasts the server info. Afterwards the adapter
 * count decides between the empty state and clearing the error view. A network error steps the
 * page counter back and shows error state 2.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.jfshop.mode.GoodsBean;
import com.valvavia.coffenet.jfshop.mode.GoodsDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 加载商品列表的回调。
 * 
 */
class JFShopGoodsCallback extends StringCallback {
	final JFShopMainActivity jfShopMainActivity;

	JFShopGoodsCallback(JFShopMainActivity jfShopMainActivity) {
		this.jfShopMainActivity = jfShopMainActivity;
	}

	/**
	 * 处理刷新商品列表的回调。
	 */
	void handleGoodsResponse(String response, int id) {
		jfShopMainActivity.finishRefresh();
		final ApiResponse response2 = ApiResponse.parseStatusResponse(response);
		if (response2.getStatus() == 200) {
			final GoodsBean bship = response2.parseData(GoodsBean.class);
			if (bship != null) {
				final List<GoodsDetailBean> curList = bship.getMallProducts();
				// The image prefix is kept in the activity's keyword field and also passed to the
				// adapter as its image base URL.
				jfShopMainActivity.keyword = bship.getImagePrefix();
				jfShopMainActivity.setGoodsList(curList);
				jfShopMainActivity.goodsAdapter.setImageBaseUrl(jfShopMainActivity.keyword);
			}
		} else {
			jfShopMainActivity.showToast(response2.getInfo());
		}

		/**
		 * 显示提示信息
		 */
		if (jfShopMainActivity.goodsAdapter.getCount() == 0) {
			jfShopMainActivity.errorView.showErrorState(1);
		} else {
			jfShopMainActivity.errorView.clearStatus();
		}
	}

	@Override
	public void onError(Call call, Exception e, int id) {
		jfShopMainActivity.finishRefresh();
		// Steps the page back by one only when it is above 1, e.g. 3 becomes 2, so the next load
		// asks for the same page again.
		if (jfShopMainActivity.page > 1) {
			jfShopMainActivity.page--;
		}
		jfShopMainActivity.errorView.showErrorState(2);
	}

	@Override
	public void onResponse(String response, int id) {
		this.handleGoodsResponse(response, id);
	}
}
