/*
 * Sidebar letter handler for the city list. Touching a letter shows it in the activity's centre
 * hint view and scrolls the list to that letter's section. Releasing hides the hint again.
 */
package com.valvavia.coffenet.user.activity;

import android.view.View;

import com.valvavia.coffenet.base.widget.LetterTouchListener;

class CitySideBarListener implements LetterTouchListener {
	final ChooseCityActivity chooseCityActivity;
	
	CitySideBarListener(ChooseCityActivity activity) {
		chooseCityActivity = activity;
	}

	public void onLetterReleased(String s) {
		chooseCityActivity.centerHintView.setVisibility(View.GONE);
		chooseCityActivity.centerHintView.setText(s);
	}

	public void onLetterTouched(String s) {
		chooseCityActivity.centerHintView.setVisibility(View.VISIBLE);
		chooseCityActivity.centerHintView.setText(s);
		// "#" jumps to position 0, the very top of the list, header included.
		if ("#".equals(s)) {
			chooseCityActivity.cityListView.setSelection(0);
		} else {
			char c = s.toCharArray()[0];
			// Only the first character of s is used, and subtracting 65 (the code of 'A') turns it
			// into a zero-based section index, so "C" gives section 2.
			int i = chooseCityActivity.adapter.getPositionForSection(c - 65);
			// The list has the location header before the adapter rows.
			chooseCityActivity.cityListView.setSelection(i + chooseCityActivity.cityListView.getHeaderViewsCount());
		}
	}
}
