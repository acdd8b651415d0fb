/*
 * Checks the three address wheels when confirm is tapped. If the province and city both resolve to
 * AddrDic items, it passes all three selections to the caller's listener and closes the popup.
 * Each wheel's current item is read through its adapter. A missing province or city shows a prompt
 * through the activity and stops there, but a missing area only prompts and still reports.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.view.View;
import android.widget.PopupWindow;

import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.jfshop.mode.AddrDic;

class AddressConfirmListener implements View.OnClickListener {
	private final WheelView provinceWheel;
	private final BaseActivity activity;
	private final WheelView cityWheel;
	private final WheelView areaWheel;
	private final OnAddressSelectedListener listener;
	private final PopupWindow popupWindow;

	AddressConfirmListener(
			WheelView provinceWheel, BaseActivity activity, WheelView cityWheel, WheelView areaWheel, OnAddressSelectedListener listener, PopupWindow popupWindow) {
		this.provinceWheel = provinceWheel;
		this.activity = activity;
		this.cityWheel = cityWheel;
		this.areaWheel = areaWheel;
		this.listener = listener;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onClick(View view) {
		AddrDic addrDic = null;
		if (provinceWheel.getAdapter()
				.getItem(provinceWheel.getCurrentItem()) != null && provinceWheel.getAdapter()
				.getItem(provinceWheel.getCurrentItem()) instanceof AddrDic) {
			addrDic = (AddrDic) provinceWheel.getAdapter().getItem(provinceWheel.getCurrentItem());
		}
		if (addrDic == null) {
			activity.onConfirm("请选择省份");
			return;
		}

		AddrDic addrDicCity = null;
		if (cityWheel.getAdapter().getItem(cityWheel.getCurrentItem()) != null && cityWheel.getAdapter()
				.getItem(cityWheel.getCurrentItem()) instanceof AddrDic) {
			addrDicCity = (AddrDic) cityWheel.getAdapter().getItem(cityWheel.getCurrentItem());
		}
		if (addrDicCity == null) {
			// For names that isDirectCity accepts, the second wheel is prompted as a district
			// rather than as a city.
			if (PickerViews.isDirectCity(addrDic.getName())) {
				activity.onConfirm("请选择区县");
			}
			else {
				activity.onConfirm("请选择城市");
			}
			return;
		}

		AddrDic addrDicArea = null;
		if (areaWheel.getAdapter().getItem(areaWheel.getCurrentItem()) != null && areaWheel.getAdapter()
				.getItem(areaWheel.getCurrentItem()) instanceof AddrDic) {
			addrDicArea = (AddrDic) areaWheel.getAdapter().getItem(areaWheel.getCurrentItem());
		}
		// 提示后仍继续回调，区县可以为空
		if (addrDicArea == null && !PickerViews.isDirectCity(addrDic.getName())) {
			activity.onConfirm("请选择区县");
		}

		// addrDicArea can be null at this point, so implementations of the listener must accept a
		// null area.
		listener.onAddressSelected(view, addrDic, addrDicCity, addrDicArea);
		popupWindow.dismiss();
	}
}
