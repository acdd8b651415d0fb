/*
 * Image-loading listener that gives the finished bitmap to GoodsDetailActivity.blurBitmap. Start
 * and failure events are ignored, so nothing is blurred when the image fails to load.
 */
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
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Called with the decoded bitmap once loading has completed.
		goodsDetailActivity.blurBitmap(loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}
}
