/*
 * Binds prize tiers to rows. Each row shows a rank or rank range and the prize text, with the coin
 * amount added when it is non-zero. setPrizes swaps in a new list and refreshes the view.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.MatchPrizeBean;

import java.util.List;

public class MatchPrizeAdapter extends BaseAdapter {

	private List<MatchPrizeBean> prizes;
	private LayoutInflater inflater;

	public MatchPrizeAdapter(Context context, List<MatchPrizeBean> prizes) {
		this.prizes = prizes;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * A null list is ignored, and the current prizes stay shown.
	 */
	public void setPrizes(List<MatchPrizeBean> prizes) {
		if (prizes != null) {
			this.prizes = prizes;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return prizes == null ? 0 : prizes.size();
	}

	@Override
	public Object getItem(int position) {
		return prizes == null ? null : prizes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MatchPrizeBean bean = prizes.get(position);
		MatchPrizeViewHolder holder;
		if (convertView == null) {
			holder = new MatchPrizeViewHolder(this);
			convertView = inflater.inflate(R.layout.view_match_prize_item, null);
			holder.prize = (TextView) convertView.findViewById(R.id.tv_prize);
			holder.rank = (TextView) convertView.findViewById(R.id.tv_rank);
			convertView.setTag(holder);
		} else
			holder = (MatchPrizeViewHolder) convertView.getTag();
		// Equal start and end ranks give a single place, for example 3 and 3 give "第3名". A range
		// such as 1 to 3 gives "第1~3名".
		if (bean.getStartRank() == bean.getEndRank()) {
			holder.rank.setText("第" + bean.getStartRank() + "名");
		} else {
			holder.rank.setText("第" + bean.getStartRank() + "~" + bean.getEndRank() + "名");
		}
		// A non-zero coin amount is appended after the description with the "战豆" unit, so
		// description "X" with 100 gives "X100战豆".
		if(bean.getPrizeCoin() != 0)
			holder.prize.setText(bean.getPrizeDes() + bean.getPrizeCoin() + "战豆");
		else
		holder.prize.setText(bean.getPrizeDes());
		return convertView;
	}
}
