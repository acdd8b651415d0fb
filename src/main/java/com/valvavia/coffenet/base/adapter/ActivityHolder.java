/*
 * Caches the views of one activity row so ActivityAdapter can refill a recycled row without
 * looking them up again.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

class ActivityHolder{
	final ActivityAdapter adapter;
	ActivityHolder(ActivityAdapter adapter){
		this.adapter = adapter;
	}
	
	MImageView image;
	TextView nameText;
	TextView prizeText;
	TextView barText;
	TextView requestText;
	TextView ruleText;
}
