/*
 * Caches the rank and prize labels of one prize row.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.TextView;

class PrizeHolder{
	final PrizeAdapter adapter;
	PrizeHolder(PrizeAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView rankText;
	TextView prizeText;
}
