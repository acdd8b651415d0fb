/*
 * Click handler for the exchange success dialog: it closes the dialog, then opens
 * ExchangeRecordActivity from the detail activity.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

/**
 * 关闭弹窗并查看兑换记录。
 */
class GoodsExchangeConfirmListener implements View.OnClickListener {
	private final CommonDialog newDialog;
	final GoodsDetailActivity goodsDetailActivity;

	GoodsExchangeConfirmListener(GoodsDetailActivity goodsDetailActivity, CommonDialog newDialog) {
		this.goodsDetailActivity = goodsDetailActivity;
		this.newDialog=newDialog;
	}

	@Override
	public void onClick(View v) {
		// Dismissed before the new activity is started.
		newDialog.dismiss();
		Intent i = new Intent(goodsDetailActivity, ExchangeRecordActivity.class);
		goodsDetailActivity.startActivity(i);
	}
}
