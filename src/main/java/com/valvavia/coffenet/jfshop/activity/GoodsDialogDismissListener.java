/*
 * Click handler that closes the CommonDialog it was built with when the button is tapped.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

/**
 * 关闭弹窗的点击事件。
 */
class GoodsDialogDismissListener implements android.view.View.OnClickListener {
	/**
	 * Dialog to close, fixed at construction.
	 */
	private final CommonDialog dialog;
	final GoodsDetailActivity goodsDetailActivity;

	GoodsDialogDismissListener(GoodsDetailActivity goodsDetailActivity, CommonDialog dialog) {
		this.goodsDetailActivity = goodsDetailActivity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
