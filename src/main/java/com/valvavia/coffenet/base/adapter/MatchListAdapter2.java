/*
 * Binds a paged list of matches. Each row shows logo, name, type tag and sign-up period, plus
 * level, mode and requirement labels. It also shows a status label chosen by comparing a
 * caller-supplied time with the match's sign-up and match windows. Pages come in through
 * updateMatches. setCurrentTime supplies the "now" used for every row's status; until it is called
 * that time is 0.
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

public class MatchListAdapter2 extends BaseAdapter {

	private List<MatchBean> matches;
	private Context context;
	private long currentTime;

	public MatchListAdapter2(Context context, List<MatchBean> matches) {
		this.matches = matches;
		this.context = context;
	}

	/**
	 * Page 0 clears the list before appending. A null page changes nothing and skips the refresh.
	 * Pages are written into the list passed to the constructor, so that list must be non-null and
	 * mutable.
	 */
	public void updateMatches(int pageId, List<MatchBean> matches) {
		if (matches != null) {
			if (pageId == 0)
				this.matches.clear();
			if (matches != null)
				this.matches.addAll(matches);
			this.notifyDataSetChanged();
		}
	}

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

		MatchViewHolder2 holder;
		if (convertView == null) {
			holder = new MatchViewHolder2(this);
			final LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.view_match_item, null);
			holder.matchImage = (MImageView) convertView
					.findViewById(R.id.iv_match_image);
			holder.matchName = (TextView) convertView
					.findViewById(R.id.tv_match_name);
			holder.matchTag = (ImageView) convertView
					.findViewById(R.id.iv_match_tag);
			holder.replyTime = (TextView) convertView
					.findViewById(R.id.tv_reply_time);
			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			holder.level = (TextView) convertView.findViewById(R.id.tv_level);
			holder.mode = (TextView) convertView.findViewById(R.id.tv_mode);
			holder.request = (TextView) convertView.findViewById(R.id.tv_request);
			convertView.setTag(holder);
		} else
			holder = (MatchViewHolder2) convertView.getTag();
		holder.matchImage.loadImage(bean.getMatchLogo(), "match");
		holder.matchName.setText(bean.getMatchName());
		// Checks run in order, so "in progress" (进行中) wins over "signing up" (报名中) if the windows
		// overlap. Comparisons are strict. With sign-up ending at 10, the match starting at 20 and
		// current 15, no case matches and the label is blank. A time equal to a boundary can also
		// fall through to the blank label.
		long current = currentTime;
		if(current>bean.getMatchStartTime() && current<bean.getMatchEndTime()){
			holder.status.setText("进行中");
			holder.status.setTextColor(context.getResources().getColor(R.color.color_green_match));
		} else if(current<bean.getSignEndTime() && current>bean.getSignStartTime()){
			holder.status.setText("报名中");
			holder.status.setTextColor(context.getResources().getColor(R.color.color_yellow));
		} else if (current>bean.getMatchEndTime()){
			holder.status.setText("已结束");
			holder.status.setTextColor(context.getResources().getColor(R.color.text_gray_match_light));
		} else if (current<bean.getSignStartTime()){
			holder.status.setText("未开始");
			holder.status.setTextColor(context.getResources().getColor(R.color.text_gray_match_light));
		} else {
			holder.status.setText("");
		}
		// Type 1 shows the personal tag and 4 the group tag. Type 2 clears the image, and any
		// other type keeps the image already on the view.
		switch (bean.getMatchType()) {
		case 1:
			holder.matchTag.setImageResource(R.drawable.icon_personal_score_tag);
			break;
		case 2:
			holder.matchTag.setImageResource(0);
			break;
		case 4:
			holder.matchTag.setImageResource(R.drawable.icon_group_tag);
			break;
		default:
			break;
		}

		// The start of the sign-up period includes the year; the end omits it.
		String signTimeStr = CommonUtils.formatDate(bean.getSignStartTime(), "yyyy年MM月dd日 HH:mm") + " - " +
				CommonUtils.formatDate(bean.getSignEndTime(), "MM月dd日 HH:mm");
		
		holder.replyTime.setText("报名时间：" + signTimeStr);
		// An alpha of 125 out of 255 draws the background about half transparent.
		holder.replyTime.getBackground().setAlpha(125);
		
		// Each label is hidden when its source string is empty.
		holder.level.setVisibility(TextUtils.isEmpty(bean.getDuanString())?View.GONE:View.VISIBLE);
		holder.mode.setVisibility(TextUtils.isEmpty(bean.getModeLimitString())?View.GONE:View.VISIBLE);
		holder.request.setVisibility(TextUtils.isEmpty(bean.getMatchRuleDes())?View.GONE:View.VISIBLE);
		
		holder.level.setText(bean.formatDuanExt());
		holder.mode.setText(bean.getModeLimitString());
		// A weight of 0 leaves the requirement text blank. Otherwise the weight text is followed
		// by "最多".
		if(bean.getWeight()!=0){
			holder.request.setText(bean.getWeightString()+"最多");
		} else {
			holder.request.setText("");
		}
		return convertView;
	}
}
