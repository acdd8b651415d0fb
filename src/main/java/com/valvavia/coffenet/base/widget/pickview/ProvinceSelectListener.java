/*
 * Refills the city wheel with the chosen province's cities whenever the province wheel reports a
 * selected index.
 */
package com.valvavia.coffenet.base.widget.pickview;

import com.valvavia.coffenet.jfshop.adapter.PickerAdapter;
import com.valvavia.coffenet.jfshop.mode.AddrDic;

import java.util.Map;

class ProvinceSelectListener implements OnItemSelectedListener {
	private final WheelView provinceWheel;
	private final WheelView cityWheel;
	private final Map cityMap;

	ProvinceSelectListener(WheelView provinceWheel, WheelView cityWheel, Map cityMap) {
		this.provinceWheel = provinceWheel;
		this.cityWheel = cityWheel;
		this.cityMap = cityMap;
	}

	@Override
	public void onItemSelected(int index) {
		// An item that is null or not an AddrDic leaves the city wheel unchanged.
		if (provinceWheel.getAdapter().getItem(index) !=null && provinceWheel.getAdapter().getItem(index) instanceof AddrDic) {
			AddrDic dataDic = (AddrDic) provinceWheel.getAdapter().getItem(index);
			// An id with no entry in cityMap, or a null map, gives an empty city list rather than
			// null.
			cityWheel.setAdapter(new PickerAdapter<AddrDic>(PickerViews.getDicList(dataDic.getId(),cityMap)));
		}
	}
}
