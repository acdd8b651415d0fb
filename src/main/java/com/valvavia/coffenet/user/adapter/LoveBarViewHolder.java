/*
 * Holds the title text view of one row so LoveBarAdapter can rebind recycled rows.
 */
package com.valvavia.coffenet.user.adapter;

import android.widget.TextView;

/**
 * 
 * 热爱网吧item视图持有者
 *
 */
class LoveBarViewHolder {
	/**
	 * 所属的adapter
	 */
	final LoveBarAdapter adapter;
	
	/**
	 * 热爱网吧
	 */
	TextView loveBarText;
	
	LoveBarViewHolder(LoveBarAdapter adapter) {
		this.adapter = adapter;
	}
}
