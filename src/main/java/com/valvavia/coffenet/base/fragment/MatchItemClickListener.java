/*
 * Click listener for MatchMainFragment's list. It reads the clicked row's MatchBean from the
 * list's adapter and starts MatchDetailActivity with that bean under the extra key "MatchBean".
 */
package com.valvavia.coffenet.base.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvavia.coffenet.base.activity.MatchDetailActivity;
import com.valvavia.coffenet.base.mode.MatchBean;

class MatchItemClickListener implements AdapterView.OnItemClickListener {

	final MatchMainFragment fragment;

	MatchItemClickListener(MatchMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// Every row of the bound adapter must hold a MatchBean, or this cast throws
		// ClassCastException.
		MatchBean match = (MatchBean) adapter.getAdapter().getItem(
				position);
		
		fragment.startActivity(
				new Intent(fragment.getActivity(), MatchDetailActivity.class).putExtra("MatchBean", match));
	}
}
