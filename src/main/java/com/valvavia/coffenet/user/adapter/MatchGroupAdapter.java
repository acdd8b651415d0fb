/*
 * Lists match groups, each row showing an icon and the group's name. setGroups replaces the list
 * and refreshes unless given null, and the count and item lookups treat a null list as empty. Rows
 * reuse a MatchGroupViewHolder kept as the row view's tag, and getView rebinds both views on every
 * call, recycled rows included.
 */
package com.valvavia.coffenet.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.matchcircle.bean.MatchGroupBean;

import java.util.List;

/**
 * 赛事圈战队列表
 *
 */
public class MatchGroupAdapter extends BaseAdapter {
	
	private List<MatchGroupBean> groups;
	
	private LayoutInflater inflater;
	
	public MatchGroupAdapter(Context context, List<MatchGroupBean> groups) {
		this.groups = groups;
		this.inflater = LayoutInflater.from(context);
	}
	
	public void setGroups(List<MatchGroupBean> groups) {
		if (groups != null) {
			this.groups = groups;
			notifyDataSetChanged();
		}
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MatchGroupBean group = groups.get(position);
		MatchGroupViewHolder holder = null;
		if (convertView == null) {
			holder = new MatchGroupViewHolder(this);
			convertView = inflater.inflate(R.layout.view_user_group_item, null);
			holder.icon = (MImageView) convertView.findViewById(R.id.iv_game_icon);
			// The name goes into the view with id tv_server_role, the same id GameRoleAdapter
			// uses, so this row layout must define that id.
			holder.groupName = (TextView) convertView.findViewById(R.id.tv_server_role);
			convertView.setTag(holder);
		}else {
			holder = (MatchGroupViewHolder) convertView.getTag();
		}
		// The icon gets the same fixed arguments for every row, whatever the group.
		holder.icon.loadImage("lol", "game");
		holder.groupName.setText(group.getGroupName());
		return convertView;
	}
}
