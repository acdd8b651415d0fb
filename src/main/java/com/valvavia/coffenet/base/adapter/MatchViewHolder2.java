/*
 * Holds the views of one row of the paged match list so getView can rebind recycled rows.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

class MatchViewHolder2 {
	
	final MatchListAdapter2 adapter;
	
	MatchViewHolder2(MatchListAdapter2 adapter) {
		this.adapter = adapter;
	}

	MImageView matchImage;
	TextView matchName;
	ImageView matchTag;
	TextView replyTime;
	TextView status;
	TextView level;
	TextView mode;
	TextView request;
}
