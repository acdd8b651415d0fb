/*
 * Dialog button handler for GoodsDetailActivity that only dismisses the dialog, so declining
 * leaves the goods page open and sends no exchange request.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

class GoodsDetailCancelListener implements View.OnClickListener{
	
	final GoodsDetailActivity activity;
	
	private final CommonDialog dialog;
	
	GoodsDetailCancelListener(GoodsDetailActivity activity1,CommonDialog dialog1){
		activity = activity1;
		dialog = dialog1;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
