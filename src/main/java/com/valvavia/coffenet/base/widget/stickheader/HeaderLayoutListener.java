/*
 * Stores the pager's root-layout and second-child measured heights on every layout pass until both
 * are positive, then unregisters itself and calls onHeightsMeasured.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final StickHeaderViewPager pager;

	HeaderLayoutListener(StickHeaderViewPager pager) {
		this.pager = pager;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		pager.rootHeight = pager.rootLayout.getMeasuredHeight();
		pager.childHeight = pager.rootLayout.getChildAt(1).getMeasuredHeight();
		// A zero height means layout has not settled yet, so the listener stays registered and
		// tries again on the next pass.
		if (pager.rootHeight > 0 && pager.childHeight > 0) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				pager.rootLayout.getViewTreeObserver()
						.removeOnGlobalLayoutListener(this);
			} else {
				pager.rootLayout.getViewTreeObserver().
						removeGlobalOnLayoutListener(this);
			}
			pager.onHeightsMeasured();
		}
	}

}
