/*
 * Holds the rank and prize text views of one prize row for reuse.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.TextView;

class MatchPrizeViewHolder {

	final MatchPrizeAdapter adapter;

	MatchPrizeViewHolder(MatchPrizeAdapter adapter) {
		this.adapter = adapter;
	}

	TextView rank;
	TextView prize;
}
