/*
 * Confirms an exchange from GoodsDetailActivity's dialog by branching on the goods detail's pType.
 * Types 0 and 2 exchange directly. Type 1 first goes to an address screen, carrying the goods
 * detail under the data key. Any other type shows an unsupported message, and the dialog is
 * dismissed after every branch.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.content.Intent;
import android.view.View;

import com.valvavia.coffenet.base.view.dialog.CommonDialog;

class GoodsExchangeClickListener implements View.OnClickListener{
	
	final GoodsDetailActivity activity;

	private final CommonDialog dialog;
	
	GoodsExchangeClickListener(GoodsDetailActivity activity1,CommonDialog dialog1){
		activity = activity1;
		dialog = dialog1;
	}

	@Override
	public void onClick(View v) {
		
		switch(activity.goodsDetail.getpType()){
		case 2:
		case 0:
			activity.exchangeGoods();
			break;
		case 1:
			// 已有收货地址时跳转地址列表界面，否则跳转新建地址界面。
			if(activity.loaded){
				Intent intent = new Intent(activity,AddrListActivity.class);
				intent.putExtra(GoodsDetailActivity.getDataKey(), activity.goodsDetail);
				activity.startActivity(intent);
			}else{
				Intent intent = new Intent(activity,NewAddrActivity.class);
				intent.putExtra(GoodsDetailActivity.getDataKey(), activity.goodsDetail);
				activity.startActivity(intent);
			}
			
			break;
		default:
			activity.onConfirm("暂不支持该商品的兑换");
		}
		dialog.dismiss();
	}

}
