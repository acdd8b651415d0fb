/*
 * Holds the child views of one battle-record row so that getView can rebind a recycled row without
 * calling findViewById again, and keeps the adapter that created it.
 */
package com.valvavia.coffenet.gamedata;

import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

class BattleRecordHolder {

	//图片
	MImageView imageView;
	//模式
	TextView modeText;
	//胜负
	TextView stateText;
	//时间
	TextView timeText;
	//kill dead assists
	KillAndDeadAndAssistsView killView;
	//mvp
	TextView mvpText;
	
	final BattleRecordAdapter adapter;

	BattleRecordHolder(BattleRecordAdapter adapter) {
		this.adapter = adapter;
	}

}
