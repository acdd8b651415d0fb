/*
 * Cancel button handler for the delete confirmation dialog. It only dismisses the dialog, so no
 * delete request is sent.
 */
package com.valvavia.coffenet.jfshop.address;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

/**
 * 取消删除地址。
 * 
 */
class AddrDeleteCancelListener implements android.view.View.OnClickListener {
	final AddrManageItemView manageItem;
	private final CommonDialog dialog;

	AddrDeleteCancelListener(AddrManageItemView manageItem, CommonDialog dialog) {
		this.manageItem = manageItem;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
