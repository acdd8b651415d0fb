/*
 * Caches the five text views of one reward record row, bound once on inflation, so
 * RewardRecordAdapter can rebind recycled rows without lookups.
 */
package com.valvavia.coffenet.user.adapter;

import android.widget.TextView;

/**
 * 
 * 中奖记录item的视图持有者
 *
 */
class RewardRecordViewHolder {
	
	/**
	 * 所属的adapter
	 */
	final RewardRecordAdapter adapter;
	
	/**
	 * 时间
	 */
	TextView timeText;
	
	/**
	 * 赛事名称
	 */
	TextView matchText;
	
	/**
	 * 名次
	 */
	TextView rankText;
	
	/**
	 * 奖励详情
	 */
	TextView prizeText;
	
	/**
	 * 参赛网吧
	 */
	TextView barText;
	
	RewardRecordViewHolder(RewardRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
