/*
 * Handles taps on the guide's enter button: only when currentPage is the last image index (3 of
 * the four) does it open the main screen and close the guide.
 */
package com.valvavia.coffenet.launch.activity;

import android.view.View;

class GuideEnterListener implements View.OnClickListener {
	final HomeGuideActivity guideActivity;

	GuideEnterListener(HomeGuideActivity guideActivity) {
		this.guideActivity = guideActivity;
	}

	@Override
	public void onClick(View v) {
		// 当前页不是最后一页时以左箭头显示，点击后无效
		if (guideActivity.currentPage == HomeGuideActivity.guideImages.length - 1) {// 是最后一页
			// 点击箭头进入主页面
			guideActivity.enterMainApp();
			guideActivity.finish();
		}

	}

}
