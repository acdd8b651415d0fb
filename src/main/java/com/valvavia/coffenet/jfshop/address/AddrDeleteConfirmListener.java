/*
 * OK button handler for the delete confirmation dialog: it dismisses the dialog, then asks the row
 * to send the delete request.
 */
package com.valvavia.coffenet.jfshop.address;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

/**
 * 确认删除地址。
 * 
 */
class AddrDeleteConfirmListener implements android.view.View.OnClickListener {
	final AddrManageItemView manageItem;
	private final CommonDialog dialog;

	AddrDeleteConfirmListener(AddrManageItemView manageItem, CommonDialog dialog) {
		this.manageItem = manageItem;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// deleteAddr does nothing when the row has no address or getUser returns null.
		manageItem.deleteAddr();
	}
}
