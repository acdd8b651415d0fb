/*
 * Fills the fragment's goods adapter from a successful reply. It parses a GoodsBean from the data
 * and passes its image prefix and product list to goodsAdapter.
 */
package com.valvavia.coffenet.task.fragment;

import com.valvavia.coffenet.base.mode.BaseResponse;
import com.valvavia.coffenet.jfshop.mode.GoodsBean;
import com.zhy.http.okhttp.callback.StringCallback;

/** 推荐商品 回调*/
class GoodsLoadCallback extends StringCallback {

	final SignedOnEveryDayFragment fragment;
	
	GoodsLoadCallback(SignedOnEveryDayFragment frag){
		fragment = frag;
	}
	
	/**
	 * Failures are ignored, so this callback leaves the adapter with whatever goods it already
	 * shows.
	 */
	@Override
	public void onError(okhttp3.Call call, Exception e, int id) {
	}
	
	@Override
	public void onResponse(String response, int id) {
		BaseResponse baseResponse = BaseResponse.parse(response);
		if(baseResponse.getStatus() == 200){
			GoodsBean goods = baseResponse.parseData(GoodsBean.class);
			if(goods != null){
				// The prefix must be set before the rows bind.
				fragment.goodsAdapter.setImageBaseUrl(goods.getImagePrefix());
				fragment.goodsAdapter.updateGoods(1, goods.getMallProducts());
			}
		}
	}

}
