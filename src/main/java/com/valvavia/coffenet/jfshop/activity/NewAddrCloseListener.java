/*
 * Click handler for a NewAddrActivity dialog: it dismisses the dialog and then finishes the
 * activity, leaving the new-address screen.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

/**
 * 关闭弹窗并退出新增地址界面。
 * 
 */
class NewAddrCloseListener implements View.OnClickListener {
	final NewAddrActivity newAddrActivity;
	private final CommonDialog dialog;

	NewAddrCloseListener(NewAddrActivity newAddrActivity, final CommonDialog dialog) {
		this.newAddrActivity = newAddrActivity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is closed before its activity finishes.
		dialog.dismiss();
		final NewAddrActivity activity=newAddrActivity;
		activity.finish();
	}
}
