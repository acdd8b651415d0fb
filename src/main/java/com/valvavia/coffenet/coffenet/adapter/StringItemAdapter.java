/*
 * Adapter that shows each item, which must be a String, in a search-record row view.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvavia.coffenet.base.adapter.BaseListAdapter;
import com.valvavia.coffenet.coffenet.apply.SearchRecordItemView;

public class StringItemAdapter<T> extends BaseListAdapter<T> {

	public StringItemAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused, so only setData changes per position; the cast expects every
		// recycled view to be a SearchRecordItemView.
		if (convertView == null) {
			convertView = new SearchRecordItemView(context);
		}
		((SearchRecordItemView) convertView).setData((String) getItem(position));
		return convertView;
	}

}
