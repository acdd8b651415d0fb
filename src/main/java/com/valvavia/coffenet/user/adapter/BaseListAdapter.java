/*
 * Generic list adapter that serves items from a list and delegates row binding to subclasses.
 * getView obtains a reusable ViewHolder for the configured layout, passes it to the abstract
 * convert method with the item at that position, and returns the holder's root view. Item ids are
 * simply the positions.
 */
package com.valvavia.coffenet.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 
 * 数据适配器基类
 *
 * @param <T>
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
	
	protected Context context;
	protected LayoutInflater inflater;
	protected List<T> items;
	protected final int layoutId;
	public BaseListAdapter(Context context, List<T> items, int layoutId) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// The list is kept by reference, so subclasses may swap or mutate it but must call
		// notifyDataSetChanged afterwards for the list view to see the change.
		this.items = items;
		this.layoutId = layoutId;
	}
	
	/**
	 * 获取ViewHolder
	 * @param position
	 * @param convertView
	 * @param parent
	 * @return
	 */
	private ViewHolder createViewHolder(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
		return holder;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = createViewHolder(position, convertView, parent);
		convert(holder, getItem(position), position);
		return holder.getRootView();
	}
	
	/**
	 * 设置item与view的关联
	 * @param holder
	 * @param t
	 * @param position
	 */
	public abstract void convert(ViewHolder holder, T t, int position);
}
