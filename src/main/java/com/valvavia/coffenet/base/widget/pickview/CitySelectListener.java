/*
 * Refills the area wheel whenever the city wheel reports a selected index, using the chosen city's
 * id as the key into the area map.
 */
package com.valvavia.coffenet.base.widget.pickview;

import com.valvavia.coffenet.jfshop.adapter.PickerAdapter;
import com.valvavia.coffenet.jfshop.mode.AddrDic;

import java.util.Map;

class CitySelectListener implements OnItemSelectedListener {
	private final WheelView cityWheel;
	private final WheelView areaWheel;
	private final Map areaMap;

	CitySelectListener(WheelView cityWheel, WheelView areaWheel, Map areaMap) {
		this.cityWheel = cityWheel;
		this.areaWheel = areaWheel;
		this.areaMap = areaMap;
	}

	@Override
	public void onItemSelected(int index) {
		// An item that is null or not an AddrDic leaves the area wheel unchanged.
		if (cityWheel.getAdapter().getItem(index) !=null && cityWheel.getAdapter().getItem(index) instanceof AddrDic) {
			AddrDic dataDic = (AddrDic) cityWheel.getAdapter().getItem(index);
			// getDicList returns an empty list for an unknown id or a null map, so the area wheel
			// is emptied rather than given null.
			areaWheel.setAdapter(new PickerAdapter<AddrDic>(PickerViews.getDicList(dataDic.getId(),areaMap)));
		}
	}
}
