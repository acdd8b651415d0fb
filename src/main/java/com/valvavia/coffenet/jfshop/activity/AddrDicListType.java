/*
 * Captures the generic type ArrayList<AddrDic> so Gson can deserialize the province list in
 * NewAddrActivity.parseAreaList.
 */
package com.valvavia.coffenet.jfshop.activity;

import com.google.gson.reflect.TypeToken;
import com.valvavia.coffenet.jfshop.mode.AddrDic;

import java.util.ArrayList;

class AddrDicListType extends TypeToken<ArrayList<AddrDic>>{
	
	final NewAddrActivity activity;
	
	AddrDicListType(NewAddrActivity activity1){
		activity = activity1;
	}

}
