/*
 * Success-dialog button handler for NewAddrActivity that dismisses the dialog, opens
 * ExchangeRecordActivity and finishes the address screen, so pressing back from the records skips
 * the completed form.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

class RecordNavigateListener implements View.OnClickListener{
	
	final NewAddrActivity activity;
	
	private final CommonDialog dialog;
	
	RecordNavigateListener(NewAddrActivity activity1,CommonDialog dialog1){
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
