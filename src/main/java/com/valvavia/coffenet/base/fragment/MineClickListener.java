/*
 * Click handler that reaches the message tab by simulating a tap on the main screen's tab view.
 */
package com.valvavia.coffenet.base.fragment;

import android.view.View;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.main.activity.MainActivity;

/**
 * The message button of the mine page's title bar. It opens the message tab of the main screen,
 * which makes the same login check as tapping the tab itself.
 */
class MineClickListener implements View.OnClickListener {
	final MineFragment fragment;

	MineClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Outside MainActivity, or when the tab view is not found, the tap does nothing.
		if (fragment.getActivity() instanceof MainActivity) {
			View tab = fragment.getActivity().findViewById(R.id.main_tab_three);
			if (tab != null) {
				tab.performClick();
			}
		}
	}
}
