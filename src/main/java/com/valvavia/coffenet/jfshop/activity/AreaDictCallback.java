/*
 * Handles the area dictionary fetched by NewAddrActivity.fetchAreaDictionary. On status 200 the
 * raw data is parsed into the activity's province list and its city and district maps. It is then
 * cached in DictionaryManager under DICTIONARY_AREA, where AreaDictLoader reads it. If the fetch
 * came from tapping the area field (areaLoading 1), the flag is reset and the picker opens once a
 * non-empty province list exists.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.valvavia.coffenet.base.mode.ApiResponse;
import com.valvavia.coffenet.base.mode.ApiResponseParser;
import com.valvavia.coffenet.base.widget.pickview.PickerViews;
import com.valvavia.coffenet.dictionary.DictionaryManager;
import com.zhy.http.okhttp.callback.StringCallback;

class AreaDictCallback extends StringCallback{
		
		final NewAddrActivity activity;
		
		AreaDictCallback(NewAddrActivity activity1){
			activity = activity1;
		}

		@Override
		public void onError(okhttp3.Call call, Exception e, int id) {
			activity.onCancel();
		}

		@Override
		public void onResponse(String response, int id) {
			activity.onCancel();
			ApiResponse res = ApiResponseParser.parseResponse(response);
			if(res.getStatus() == 200){
				activity.parseAreaDictionary(res.getData());
				DictionaryManager.getInstance(activity).put("DICTIONARY_AREA", res.getData());
				if(activity.areaLoading == 1){
					activity.areaLoading = 0;
					if(activity.areaList != null && activity.areaList.size() > 0){
						PickerViews.showAddressPicker(activity, activity.areaList, activity.cityMap, activity.districtMap,activity);
					}
				}
			}
		}

	}
