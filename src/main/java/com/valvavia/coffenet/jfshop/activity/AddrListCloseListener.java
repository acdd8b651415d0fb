/*
 * Dialog button handler on AddrListActivity that dismisses the dialog and then finishes the
 * activity.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

class AddrListCloseListener implements View.OnClickListener{
	
	final AddrListActivity activity;

	private final CommonDialog dialog;
	
	AddrListCloseListener(AddrListActivity activity1,CommonDialog dialog1){
		activity = activity1;
		this.dialog = dialog1;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.finish();
	}

}
