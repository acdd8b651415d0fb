/*
 * Holds the time, name, region and duan text views of one rankings row, with its adapter.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.widget.TextView;

class RankingsViewHolder {
	final RankingsAdapter adapter;
	TextView timeView;
	TextView nameView;
	TextView regionView;
	TextView duanView;

	RankingsViewHolder(RankingsAdapter adaptre) {
		this.adapter = adaptre;
	}
}
