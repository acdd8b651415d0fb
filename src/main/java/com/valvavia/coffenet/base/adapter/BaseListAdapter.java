/*
 * Generic list adapter that owns its own ArrayList of items: addItems appends and redraws,
 * setItems clears and then appends, and each row's id is its position. getView returns null here,
 * so rows come from subclasses that override it, as ThumbImageAdapter does.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseListAdapter<T>  extends BaseAdapter{
	protected Context context;
	private List<T> items;
	public BaseListAdapter(Context context){
		this.context = context;
		items = new ArrayList<T>();
	}
	
	public void addItems(List<T> items){
		if(items != null){
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}
	
	public void setItems(List<T> items){
		this.items.clear();
		addItems(items);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public T getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
}
