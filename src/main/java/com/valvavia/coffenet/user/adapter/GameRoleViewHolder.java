/*
 * Caches the icon and server-role text views of one game role row so GameRoleAdapter can rebind
 * recycled rows without lookups.
 */
package com.valvavia.coffenet.user.adapter;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

/**
 * 
 * 游戏角色item视图持有者
 *
 */
class GameRoleViewHolder {
	/**
	 * 所属的adapter
	 */
	final GameRoleAdapter adapter;
	
	/**
	 * 游戏图标
	 */
	MImageView icon;
	
	/**
	 * 服务器和角色
	 */
	TextView serverRole;
	
	GameRoleViewHolder(GameRoleAdapter adapter) {
		this.adapter = adapter;
	}
}
