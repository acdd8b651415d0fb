/*
 * Lists CoffenetBean entries by title, one text view per row. setLoveBars replaces the list and
 * refreshes unless given null, and getCount and getItem treat a null list as empty. Rows are
 * recycled through a LoveBarViewHolder kept in each row view's tag.
 */
package com.valvavia.coffenet.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;

import java.util.List;

/**
 * 热爱网吧列表
 *
 */
public class LoveBarAdapter extends BaseAdapter {
	
	private List<CoffenetBean> loveBars;
	
	private LayoutInflater inflater;
	
	public LoveBarAdapter(Context context, List<CoffenetBean> loveBars) {
		this.loveBars = loveBars;
		this.inflater = LayoutInflater.from(context);
	}
	
	public void setLoveBars(List<CoffenetBean> loveBars) {
		if (loveBars != null) {
			this.loveBars = loveBars;
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return loveBars == null ? 0 : loveBars.size();
	}

	@Override
	public Object getItem(int position) {
		return loveBars == null ? null : loveBars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CoffenetBean coffenet = loveBars.get(position);
		LoveBarViewHolder holder = null;
		// Only a fresh row is inflated and has its text view looked up; a recycled convertView
		// already carries its holder, so inflation is not repeated.
		if (convertView == null) {
			holder = new LoveBarViewHolder(this);
			convertView = inflater.inflate(R.layout.view_user_love_bar_item, null);
			holder.loveBarText = (TextView) convertView.findViewById(R.id.tv_love_bar);
			convertView.setTag(holder);
		}else {
			holder = (LoveBarViewHolder) convertView.getTag();
		}
		holder.loveBarText.setText(coffenet.getTitle());
		return convertView;
	}
}
