/*
 * Captures the generic type Map<String, ArrayList<AddrDic>> so Gson can deserialize both the city
 * map and the district map in NewAddrActivity.parseCityMap.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.google.gson.reflect.TypeToken;
import com.valvavia.coffenet.jfshop.mode.AddrDic;

import java.util.ArrayList;
import java.util.Map;

class AddrDicMapType extends TypeToken<Map<String, ArrayList<AddrDic>>>{
	
	final NewAddrActivity activity;
	
	AddrDicMapType(NewAddrActivity activity1){
		activity = activity1;
	}

}
