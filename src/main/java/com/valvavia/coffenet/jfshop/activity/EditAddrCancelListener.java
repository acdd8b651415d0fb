/*
 * Dialog button handler for EditAddrActivity that only dismisses the dialog and sends no request,
 * so the address stays as it is.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

class EditAddrCancelListener implements View.OnClickListener{
	
	final EditAddrActivity activity ;
	
	private final CommonDialog dialog;
	
	EditAddrCancelListener(EditAddrActivity activity1,CommonDialog dialog1){
		activity = activity1;
		this.dialog = dialog1;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
