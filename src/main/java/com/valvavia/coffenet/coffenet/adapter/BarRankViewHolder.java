/*
 * Holds the rank icon and the name, region and duan text views of one bar-rank row, plus its
 * owning adapter.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.CircleTextImageView;

class BarRankViewHolder {
	final BarRankAdapter adapter;
	CircleTextImageView rankView;
	TextView nameView;
	TextView regionView;
	TextView duanView;

	BarRankViewHolder(BarRankAdapter adaptre) {
		this.adapter = adaptre;
	}
}
