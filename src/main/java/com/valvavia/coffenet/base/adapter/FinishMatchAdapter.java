/*
 * Fills rows for finished matches, showing the match logo and a prize line, with each row's views
 * cached in a FinishMatchHolder set as its tag. updateMatches clears the current list on page zero
 * and then appends the new page, so the list handed to the constructor is edited in place.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.base.widget.RotateTextView;

import java.util.List;

public class FinishMatchAdapter extends BaseAdapter{
	private List<MatchBean> matches;
	private Context context;
	
	public FinishMatchAdapter(Context context,List<MatchBean> matches){
		this.matches = matches;
		this.context = context;
	}
	
	public void updateMatches(int pageNum,List<MatchBean> matches){
		if(matches != null){
			if(pageNum==0){
				this.matches.clear();
			}
			if(matches != null){
				this.matches.addAll(matches);
			}
			notifyDataSetChanged();
		}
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
		MatchBean match = matches.get(position);
		FinishMatchHolder holder;
		if(convertView == null){
			holder = new FinishMatchHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.view_finish_match_item, null);
			holder.logoImage = (MImageView)convertView.findViewById(R.id.iv_match_image);
			holder.statusText = (TextView)convertView.findViewById(R.id.tv_status);
			holder.prizeText = (RotateTextView)convertView.findViewById(R.id.tv_prize);
			holder.prizeLayout = (RelativeLayout)convertView.findViewById(R.id.layout_prize_state);
			convertView.setTag(holder);
		}else{
			holder = (FinishMatchHolder)convertView.getTag();
		}
		holder.logoImage.setLoadDefault(false);
		holder.logoImage.loadImage(match.getMatchLogo(), "match");
		// A non-zero prize id means a prize was won: a non-zero record id marks it claimed (已领奖,
		// cancel-button color), otherwise unclaimed (未领奖, purple), and the prize line reads 已获得
		// plus the description. With no prize the texts become 未上榜 and 未获奖.
		if(match.getPrizeId() != 0){
			// The status label is set to GONE in both branches and the prize layout is always
			// GONE, so a row shows only the logo and the prize line.
			holder.statusText.setVisibility(View.GONE);
			if(match.getRecordId() != 0){
				holder.statusText.setText("已领奖");
				holder.statusText.setBackgroundColor(context.getResources().getColor(R.color.btn_bg_cancel));
			}else{
				holder.statusText.setText("未领奖");
				holder.statusText.setBackgroundColor(context.getResources().getColor(R.color.purple));
			}
			holder.prizeText.setText("已获得"+match.getPrizeDes());
		}else{
			holder.statusText.setVisibility(View.GONE);
			holder.statusText.setText("未上榜");
			holder.prizeText.setText("未获奖");
		}
		holder.prizeLayout.setVisibility(View.GONE);
		return convertView;
	}

}
