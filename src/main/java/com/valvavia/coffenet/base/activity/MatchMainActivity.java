/*
 * Shows the match main screen by inflating fragment_match_main; it holds no state or logic.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;

import com.valvavia.coffenet.R;

/**
 * 赛事主页面
 * 
 * 
 */
public class MatchMainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_match_main);

	}
}
