/*
 * Hosts the nearby-player screen by inflating the shared list layout and putting a new
 * ManitoListFragment into its container, which then does all loading and display.
 */
package com.valvavia.coffenet.manito.activity;

import android.os.Bundle;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.manito.fragment.ManitoListFragment;

public class NearManitoListActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coffenet_list);
		ManitoListFragment fragment = new ManitoListFragment();
		// commitAllowingStateLoss lets this go through even after the activity state was saved, at
		// the cost of losing the transaction on a later restore.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.layout_container, fragment).commitAllowingStateLoss();
	}
}
