/*
 * Lists prize tiers, each row showing a rank range and the prize description, with views cached in
 * a PrizeHolder. setPrizes drops prizes without a description and then adopts the filtered list;
 * the list given to the constructor is used as is.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.MatchPrizeBean;

import java.util.List;

public class PrizeAdapter extends BaseAdapter{
	private List<MatchPrizeBean> prizes;
	private LayoutInflater inflater;
	public PrizeAdapter(Context context,List<MatchPrizeBean> prizes){
		this.prizes = prizes;
		inflater = LayoutInflater.from(context);
	}
	
	public void setPrizes(List<MatchPrizeBean> prizes){
		if(prizes != null){
			//删除没有描述的奖品
			for(int i=0;i<prizes.size();i++){
				MatchPrizeBean bean = prizes.get(i);
				if(TextUtils.isEmpty(bean.getPrizeDes())){
					prizes.remove(i);
					// Stepping back after a removal makes the loop test the element that shifted
					// into this index; for [A, empty, empty, B] both empty entries go and A, B
					// remain. The caller's list is edited in place.
					i--;
				}
			}
			this.prizes = prizes;
			notifyDataSetChanged();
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
		MatchPrizeBean prize = prizes.get(position);
		PrizeHolder holder;
		if(convertView == null){
			holder  = new PrizeHolder(this);
			convertView = inflater.inflate(R.layout.view_match_prize_item, null);
			holder.prizeText = (TextView)convertView.findViewById(R.id.tv_prize);
			holder.rankText = (TextView)convertView.findViewById(R.id.tv_rank);
			convertView.setTag(holder);
		}else{
			holder = (PrizeHolder)convertView.getTag();
		}
		// Equal ranks read as a single place, e.g. 第3名; otherwise as a range such as 第4~10名.
		if(prize.getStartRank() == prize.getEndRank()){
			holder.rankText.setText("第"+prize.getStartRank()+"名");
		}else{
			holder.rankText.setText("第"+prize.getStartRank()+"~"+prize.getEndRank()+"名");
		}
		holder.prizeText.setText(prize.getPrizeDes());
		return convertView;
	}

}
