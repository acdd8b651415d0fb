/*
 * Lists game roles, one row per role showing its server name and role name separated by a bar.
 * setRoles swaps in a new list and refreshes, ignoring null, and the count and item lookups treat
 * a null list as empty. Rows are reused through a GameRoleViewHolder stored as the row view's tag.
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
import com.valvavia.coffenet.user.bean.GameRoleBean;

import java.util.List;

/**
 * 游戏角色简情列表
 *
 */
public class GameRoleAdapter extends BaseAdapter {
	
	private List<GameRoleBean> roles;
	
	private LayoutInflater inflater;
	
	public GameRoleAdapter(Context context, List<GameRoleBean> roles) {
		this.roles = roles;
		this.inflater = LayoutInflater.from(context);
	}
	
	public void setRoles(List<GameRoleBean> roles) {
		if (roles != null) {
			this.roles = roles;
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return roles == null ? 0 : roles.size();
	}

	@Override
	public Object getItem(int position) {
		return roles == null ? null : roles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GameRoleBean role = roles.get(position);
		GameRoleViewHolder holder = null;
		// A new row is inflated and its views looked up only once; a recycled row gets its holder
		// back from the tag, which skips findViewById.
		if (convertView == null) {
			holder = new GameRoleViewHolder(this);
			convertView = inflater.inflate(R.layout.view_game_role_item, null);
			holder.icon = (MImageView) convertView.findViewById(R.id.iv_game_icon);
			holder.serverRole = (TextView) convertView.findViewById(R.id.tv_server_role);
			convertView.setTag(holder);
		}else {
			holder = (GameRoleViewHolder) convertView.getTag();
		}
		holder.serverRole.setText(role.getSvrName() + " | " + role.getName());
		return convertView;
	}

}
