/*
 * Dialog button handler on AddrListActivity that dismisses the dialog, opens
 * ExchangeRecordActivity and finishes the list screen, so pressing back from the records does not
 * return to the address list.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

class AddrListRecordListener implements View.OnClickListener{
	
	final AddrListActivity activity;
	
	private final CommonDialog dialog;
	
	AddrListRecordListener(AddrListActivity activity1,CommonDialog dialog1){
		activity = activity1;
		dialog = dialog1;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, ExchangeRecordActivity.class));
		activity.finish();
	}

}
