/*
 * Background thread that reads the cached area dictionary from DictionaryManager. When a non-empty
 * value is stored, it parses that value into NewAddrActivity's area fields. An empty cache leaves
 * those fields null, so the first tap on the area field fetches the dictionary from the server.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.text.TextUtils;

import com.valvavia.coffenet.dictionary.DictionaryManager;

class AreaDictLoader extends Thread{
	
	final NewAddrActivity activity;
	
	AreaDictLoader(NewAddrActivity activity1){
		activity = activity1;
	}

	@Override
	public void run() {
		String value = DictionaryManager.getInstance(activity).getValue("DICTIONARY_AREA");
		if(!TextUtils.isEmpty(value)){
			activity.parseAreaDictionary(value);
			if(activity.areaList != null && activity.areaList.size() == 0){
			}
		}
	}

}
