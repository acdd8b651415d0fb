/*
 * Caches the views of one member row; MemberAdapter attaches it as the row's tag so recycled rows
 * skip findViewById.
 */
package com.valvavia.coffenet.matchcircle.adapter;

import com.valvavia.coffenet.base.widget.MImageView;

import android.widget.TextView;

class MemberViewHolder {
	final MemberAdapter adapter;

	MemberViewHolder(MemberAdapter adapter) {
		this.adapter = adapter;
	}

	MImageView icon;
	TextView nameView;
	MImageView sexIcon;
}
