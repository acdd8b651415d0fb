/*
 * Holds the views of one match group row so MatchGroupAdapter can avoid findViewById on recycled
 * rows; it is stored as the row's tag.
 */
package com.valvavia.coffenet.matchcircle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

class GroupViewHolder {
	final MatchGroupAdapter adapter;

	GroupViewHolder(MatchGroupAdapter adapter) {
		this.adapter = adapter;
	}

	MImageView icon;
	TextView nameView;
	TextView desView;
	ImageView joinedIcon;
	TextView memberCountView;
}
