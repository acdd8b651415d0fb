/*
 * Binds the user's own matches to rows. Each row shows name, bar, registration time and a
 * two-state status based on currentTime against the match end time. Pages arrive through
 * updateMatches, and setCurrentTime supplies the comparison time.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.MatchBean;

import java.util.List;

/**
 * 我的赛事的列表适配器
 */
public class MyMatchAdapter extends BaseAdapter {

	private List<MatchBean> matches;
	private Context context;
	private long currentTime;

	public MyMatchAdapter(Context context, List<MatchBean> matches) {
		this.matches = matches;
		this.context = context;
	}

	/**
	 * Page 0 clears the list even when the new page is null, and the view is always refreshed.
	 * Pages go into the constructor's list, so it must be non-null and mutable.
	 */
	public void updateMatches(int pageId, List<MatchBean> matches) {
		if (pageId == 0)
			this.matches.clear();
		if (matches != null)
			this.matches.addAll(matches);
		this.notifyDataSetChanged();
	}

	/**
	 * currentTime is 0 until this is called.
	 */
	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	@Override
	public int getCount() {
		return matches == null ? 0 : matches.size();
	}

	@Override
	public Object getItem(int position) {
		return matches == null ? null : matches.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MatchBean bean = matches.get(position);

		MyMatchViewHolder holder;
		if (convertView == null) {
			holder = new MyMatchViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.view_mymatch_item, null);
			holder.matchName = (TextView) convertView.findViewById(R.id.match_name);
			holder.status = (TextView) convertView.findViewById(R.id.match_status);
			holder.barName = (TextView) convertView.findViewById(R.id.bar_name);
			holder.applyTime = (TextView) convertView.findViewById(R.id.apply_time);
			convertView.setTag(holder);
		} else
			holder = (MyMatchViewHolder) convertView.getTag();
		holder.matchName.setText(bean.getMatchName());
		// A time at or before the match end shows green "进行中". A later time shows grey "已结束". With
		// currentTime still 0, any positive end time gives "进行中".
		if (currentTime <= bean.getMatchEndTime()) {
			holder.status.setText("进行中");
			holder.status.setBackgroundResource(R.drawable.bg_green_textview);
		} else {
			holder.status.setText("已结束");
			holder.status.setBackgroundResource(R.drawable.bg_gray_textview);
		}
		holder.barName.setText(bean.getBarName());
		// The registration time is formatted by CommonUtils.formatTime and followed by "报名".
		holder.applyTime.setText(CommonUtils.formatTime(bean.getRegisterTime()) + "报名");
		return convertView;
	}
}
