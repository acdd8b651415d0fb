package com.valvavia.coffenet.jfshop.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 显示大图后模糊背景。
 */
class GoodsImageLoadListener extends SimpleImageLoadingListener {
	final GoodsDetailActivity goodsDetailActivity;

	GoodsImageLoadListener(GoodsDetailActivity goodsDetailActivity) {
		this.goodsDetailActivity = goodsDetailActivity;
	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {

	}

	@Override
	public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
		// The loaded bitmap is handed to the activity for the blurred background. Start and
		// failure do nothing, so a failed load leaves the background as it was.
		goodsDetailActivity.blurBitmap(arg2);
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

	}
}
