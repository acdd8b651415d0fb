/*
 * Caches the logo, tag image and text labels of one match row so MatchAdapter can rebind a
 * recycled row without looking them up.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

class MatchHolder{
	final MatchAdapter adapter;
	MatchHolder(MatchAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView tagImage;
	MImageView logoImage;
	TextView nameText;
	TextView replyTimeText;
	TextView statusText;
	TextView levelText;
	TextView modeText;
	TextView requestText;
}
