/*
 * Callback that receives the picked province, city and area; AddressConfirmListener may pass a
 * null area.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.view.View;

import com.valvavia.coffenet.jfshop.mode.AddrDic;

public interface OnAddressSelectedListener {
	void onAddressSelected(View view, AddrDic province, AddrDic city, AddrDic area);
}
