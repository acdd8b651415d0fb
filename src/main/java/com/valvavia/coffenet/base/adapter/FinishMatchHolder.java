/*
 * Caches the logo, status label, rotated prize text and prize layout of one finished-match row for
 * reuse by FinishMatchAdapter.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.base.widget.RotateTextView;

class FinishMatchHolder{
	final FinishMatchAdapter adapter;
	FinishMatchHolder(FinishMatchAdapter adapter){
		this.adapter = adapter;
	}
	
	MImageView logoImage;
	TextView statusText;
	RotateTextView prizeText;
	RelativeLayout prizeLayout;
}
