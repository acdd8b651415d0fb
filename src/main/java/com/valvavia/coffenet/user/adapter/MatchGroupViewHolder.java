/*
 * Caches the icon and group-name views of one match group row so MatchGroupAdapter can rebind
 * recycled rows directly.
 */
package com.valvavia.coffenet.user.adapter;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

/**
 * 
 * 赛事圈战队
 *
 */
class MatchGroupViewHolder {
	
	/**
	 * 所属的adapter
	 */
	final MatchGroupAdapter adapter;
	
	
	/**
	 * 游戏图标
	 */
	MImageView icon;
	
	/**
	 * 战队名称
	 */
	TextView groupName;
	
	MatchGroupViewHolder(MatchGroupAdapter adapter) {
		this.adapter = adapter;
	}
}
