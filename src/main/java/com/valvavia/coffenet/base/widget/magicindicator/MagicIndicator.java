/*
 * Holds one CommonNavigator filling its whole area and passes the three page callbacks on to it.
 * All of them do nothing while no navigator is set.
 */
package com.valvavia.coffenet.base.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container for a CommonNavigator (tab titles plus indicator); passes the pager's position on to
 * it. Driven by a NavigatorHelper or by a page change listener calling the onPage* methods.
 */
public class MagicIndicator extends FrameLayout {

	private CommonNavigator navigator;

	public MagicIndicator(Context context) {
		super(context);
	}

	public MagicIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNavigator(CommonNavigator navigator) {
		// Setting the current navigator again does nothing, so it is not detached and rebuilt.
		if (this.navigator == navigator) {
			return;
		}
		// The old navigator stops rebuilding on adapter changes once it leaves.
		if (this.navigator != null) {
			this.navigator.onDetachFromMagicIndicator();
		}
		this.navigator = navigator;
		// Any earlier navigator's view goes, so at most one is ever shown.
		removeAllViews();
		if (navigator != null) {
			addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			// Called after addView, so the first build happens inside this container.
			navigator.onAttachToMagicIndicator();
		}
	}

	public CommonNavigator getNavigator() {
		return navigator;
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (navigator != null) {
			navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	public void onPageSelected(int position) {
		if (navigator != null) {
			navigator.onPageSelected(position);
		}
	}

	public void onPageScrollStateChanged(int state) {
		if (navigator != null) {
			navigator.onPageScrollStateChanged(state);
		}
	}
}
