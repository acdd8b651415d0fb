/*
 * Fills rows for the match list, caching each row's views in a MatchHolder kept as its tag. Status
 * comes from comparing the time given through setCurrentTime with the match's sign-up and play
 * windows, so that time must be set before rows are drawn; until then it is 0. updateMatches
 * clears the list on page zero and then appends, editing the constructor's list in place.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.MatchBean;
import com.valvavia.coffenet.base.widget.MImageView;

import java.util.List;

public class MatchAdapter extends BaseAdapter{
	private List<MatchBean> matches;
	private Context context;
	private long currentTime;
	
	public MatchAdapter(Context context,List<MatchBean> matches){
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
	
	public void setCurrentTime(long currentTime){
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
		MatchBean match = matches.get(position);
		MatchHolder holder;
		if(convertView == null){
			holder = new MatchHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.view_match_item, null);
			holder.logoImage = (MImageView)convertView.findViewById(R.id.iv_match_image);
			holder.nameText = (TextView)convertView.findViewById(R.id.tv_match_name);
			holder.tagImage = (ImageView)convertView.findViewById(R.id.iv_match_tag);
			holder.replyTimeText = (TextView)convertView.findViewById(R.id.tv_reply_time);
			holder.statusText = (TextView)convertView.findViewById(R.id.tv_status);
			holder.levelText = (TextView)convertView.findViewById(R.id.tv_level);
			holder.modeText = (TextView)convertView.findViewById(R.id.tv_mode);
			holder.requestText = (TextView)convertView.findViewById(R.id.tv_request);
			convertView.setTag(holder);
		}else{
			holder = (MatchHolder)convertView.getTag();
		}
		holder.logoImage.loadImage(match.getMatchLogo(), "match");
		holder.nameText.setText(match.getMatchName());
		long time = currentTime;
		// Checks run in order, so an in-progress match wins over sign-up. Comparisons are strict:
		// with sign-up 100–200 and play 300–400, a time of 250, or exactly 300, matches none of
		// them and the status is blank.
		if(time > match.getMatchStartTime() && time < match.getMatchEndTime()){
			holder.statusText.setText("进行中");
			holder.statusText.setTextColor(context.getResources().getColor(R.color.color_green_match));
		}else if(time < match.getSignEndTime() && time > match.getSignStartTime()){
			holder.statusText.setText("报名中");
			holder.statusText.setTextColor(context.getResources().getColor(R.color.color_green_match));
		}else if(time > match.getMatchEndTime()){
			holder.statusText.setText("已结束");
			holder.statusText.setTextColor(context.getResources().getColor(R.color.text_gray_match_light));
		}else if(time < match.getSignStartTime()){
			holder.statusText.setText("未开始");
			holder.statusText.setTextColor(context.getResources().getColor(R.color.text_gray_match_light));
		}else{
			holder.statusText.setText("");
		}
		// Type 1 shows the personal tag, 4 the group tag and 2 clears the image; any other type
		// leaves whatever tag the recycled row already had.
		switch(match.getMatchType()){
		case 1:
			holder.tagImage.setImageResource(R.drawable.icon_personal_score_tag);
			break;
		case 2:
			holder.tagImage.setImageResource(0);
			break;
		case 4:
			holder.tagImage.setImageResource(R.drawable.icon_group_tag);
			break;
		}
		// The sign-up start is formatted with the year and the end without it, joined by " - ".
		String replyDate = CommonUtils.formatDate(match.getSignStartTime(), "yyyy年MM月dd日 HH:mm")
				+" - "+ CommonUtils.formatDate(match.getSignEndTime(), "MM月dd日 HH:mm");
		holder.replyTimeText.setText("报名时间："+replyDate);
		// Alpha 125 of 255 makes the time label's background about half transparent.
		holder.replyTimeText.getBackground().setAlpha(125);
		// Level, mode and rule labels are hidden when their text is empty.
		holder.levelText.setVisibility(TextUtils.isEmpty(match.getDuanString()) ? View.GONE : View.VISIBLE);
		holder.modeText.setVisibility(TextUtils.isEmpty(match.getModeLimitString()) ? View.GONE : View.VISIBLE);
		holder.requestText.setVisibility(!TextUtils.isEmpty(match.getMatchRuleDes()) ? View.VISIBLE : View.GONE);
		holder.levelText.setText(match.getDuanString());
		holder.modeText.setText(match.getModeLimitString());
		// The rule label is only rewritten when weight is non-zero, so with weight 0 it keeps
		// whatever text it had before.
		if(match.getWeight() != 0){
			holder.requestText.setText(match.getWeightString()+"最多");
		}
		return convertView;
	}

}
