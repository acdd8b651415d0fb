/*
 * List adapter for match groups that fills recycled rows through GroupViewHolder. The caller owns
 * the groups list and feeds pages into it with updateGroups. The corner badge has two modes,
 * chosen by setShowExpired. One shows an expired mark, compared against the time given to
 * setCurrentTime. The other shows a joined mark for groups that carry a uid.
 */
package com.valvavia.coffenet.matchcircle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;

import java.util.List;

//赛事玩家圈

public class MatchGroupAdapter extends BaseAdapter {
	private Context context;
	private List<MatchGroupBean> groups;
	private boolean showExpired = false;
	/**
	 * Compared with each group's dead_date. It stays 0 until setCurrentTime is called, and while
	 * it is 0 only a negative dead_date counts as expired.
	 */
	private long currentTime;

	public MatchGroupAdapter(Context context, List<MatchGroupBean> groups) {
		// The caller's list is kept and changed in place, so the caller sees every clear and add,
		// and updateGroups needs it non-null and modifiable.
		this.groups = groups;
		this.context = context;
	}

	public void updateGroups(int piNum, List<MatchGroupBean> data) {
		// Page 0 starts over and later pages append. A null page adds nothing but still refreshes
		// the list.
		if (piNum == 0) {
			groups.clear();
		}
		if (data != null) {
			groups.addAll(data);
		}
		notifyDataSetChanged();
	}
	
	public void setCurrentTime(long currentTime){
		this.currentTime = currentTime;
	}

	public void setShowExpired(boolean showExpired) {
		this.showExpired = showExpired;
	}

	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups == null ? null : groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MatchGroupBean group = groups.get(position);
		GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_match_circle_item, null);
			holder.icon = (MImageView) convertView
					.findViewById(R.id.iv_group_icon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_group_name);
			holder.desView = (TextView) convertView
					.findViewById(R.id.tv_group_des);
			holder.joinedIcon = (ImageView) convertView
					.findViewById(R.id.iv_joined);
			holder.memberCountView = (TextView) convertView
					.findViewById(R.id.tv_member);

			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}

        // The group with id m_1 gets the app's built-in launcher icon instead of a loaded image.
        if ("m_1".equals(group.getId())) {
            holder.icon.setImageResource(R.drawable.ic_launcher);
        } else {
            holder.icon.loadImage(group.getProfile(), "match");
        }

		holder.nameView.setText(group.getGroupName());
		holder.desView.setText(group.getGroupDes());
		holder.memberCountView.setText(group.getUserNum() + "人");
		// Both branches set the badge's visibility and image each time, so a recycled row never
		// keeps the previous group's badge.
		if (showExpired) {
			// For example, currentTime 1000 and dead_date 999 show the expired badge, but equal
			// values do not.
			if (currentTime > group.getDead_date()) {
				holder.joinedIcon.setVisibility(View.VISIBLE);
				holder.joinedIcon.setImageResource(R.drawable.icon_group_expired);
			} else {
				holder.joinedIcon.setVisibility(View.GONE);
				holder.joinedIcon.setImageResource(0);
			}
		} else {
			if (!TextUtils.isEmpty(group.getUid())) {
				holder.joinedIcon.setVisibility(View.VISIBLE);
				holder.joinedIcon.setImageResource(R.drawable.icon_group_join);
			} else {
				holder.joinedIcon.setImageResource(0);
				holder.joinedIcon.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
