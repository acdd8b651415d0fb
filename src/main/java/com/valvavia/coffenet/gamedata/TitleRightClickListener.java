/*
 * Click listener that does no work itself: every tap, whatever view it came from, goes to
 * GameRoleDetailActivity.loadAuthStatus.
 */
package com.valvavia.coffenet.gamedata;

import android.view.View;

/**
 * Title-bar remove button of an unverified role: unbinds the role from the current account.
 */
class TitleRightClickListener implements View.OnClickListener {

	final GameRoleDetailActivity activity;

	TitleRightClickListener(GameRoleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadAuthStatus();
	}
}
