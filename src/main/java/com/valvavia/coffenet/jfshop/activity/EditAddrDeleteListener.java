/*
 * Dialog button handler for EditAddrActivity that dismisses the dialog first and then starts the
 * deletion through the activity's deleteAddress.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

class EditAddrDeleteListener implements View.OnClickListener{
	
	final EditAddrActivity activity ;
	
	private final CommonDialog dialog;
	
	EditAddrDeleteListener(EditAddrActivity activity1,CommonDialog dialog1){
		activity = activity1;
		dialog = dialog1;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.deleteAddress();
	}

}
