/*
 * Click listener set on the last guide image; its onClick body is empty, so taps on that image do
 * nothing.
 */
package com.valvavia.coffenet.launch.activity;

import android.view.View;

class GuideLastPageListener implements View.OnClickListener {
	final HomeGuideActivity guideActivity;

	GuideLastPageListener(HomeGuideActivity guideActivity) {
		this.guideActivity = guideActivity;
	}

	/**
	 * 最后一页的点击监听器，不做处理
	 */
	@Override
	public void onClick(View view) {
	}
}
