/*
 * Holds the four text views of one "my match" row for reuse.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.TextView;

class MyMatchViewHolder {

	final MyMatchAdapter adapter;

	MyMatchViewHolder(MyMatchAdapter adapter) {
		this.adapter = adapter;
	}

	TextView matchName;
	TextView status;
	TextView barName;
	TextView applyTime;

}
