/*
 * List adapter for the members of a player circle. It fills recycled rows through MemberViewHolder
 * with an avatar, a nickname and a gender icon. Like MatchGroupAdapter, it edits the caller's list
 * in place, clearing it for page 0 and appending other pages.
 */
package com.valvavia.coffenet.matchcircle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.user.bean.UserInfoBean;

import java.util.List;

//玩家圈成员

public class MemberAdapter extends BaseAdapter {
	private Context context;
	private List<UserInfoBean> members;

	public MemberAdapter(Context context, List<UserInfoBean> members) {
		this.members = members;
		this.context = context;
	}

	/**
	 * A null page still triggers a redraw. data must not be the members list itself, since
	 * clearing it first would leave nothing to add.
	 */
	public void updateMembers(int piNum, List<UserInfoBean> data) {
		if (piNum == 0) {
			members.clear();
		}
		if (data != null) {
			members.addAll(data);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return members == null ? 0 : members.size();
	}

	@Override
	public Object getItem(int position) {
		return members == null ? null : members.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are not distinct: every row reports 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserInfoBean user = members.get(position);
		MemberViewHolder holder;
		if (convertView == null) {
			holder = new MemberViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.view_match_circle_member_item, null);
			holder.icon = (MImageView) convertView
					.findViewById(R.id.iv_user_icon);
			holder.nameView = (TextView) convertView
			        .findViewById(R.id.tv_user_name);
			holder.sexIcon = (MImageView) convertView
			        .findViewById(R.id.tv_user_sex);
			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}

		// A null or empty avatar falls back to the default icon without loading anything from the
		// network.
		if(TextUtils.isEmpty(user.getAvatar())){
			holder.icon.setImageResource(R.drawable.icon_user_default);
		}else{
			holder.icon.loadImage(user.getAvatar(), "user");
		}
		holder.nameView.setText(user.getNickname());
		// Gender M shows the boy icon and any other non-empty value shows the girl icon. An empty
		// gender clears the image, so a recycled row does not keep the previous member's icon.
		if(!TextUtils.isEmpty(user.getGender())){
			if("M".equals(user.getGender())){
				holder.sexIcon.setImageResource(R.drawable.boy);
			}else{
				holder.sexIcon.setImageResource(R.drawable.girl);
			}
		}else{
			holder.sexIcon.setImageResource(0);
		}
		return convertView;
	}
}
