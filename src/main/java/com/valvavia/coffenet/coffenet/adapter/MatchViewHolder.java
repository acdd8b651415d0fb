/*
 * Keeps one match row's name and status views with its adapter.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.widget.TextView;

class MatchViewHolder {
	final MatchAdapter adapter;
	TextView nameView;
	TextView statusView;
	
	MatchViewHolder(MatchAdapter adaptre) {
		this.adapter = adaptre;
	}
}
