/*
 * Static helper that cannot be instantiated. The check needs both scrollY at or below 0 and no
 * room to scroll up, and treats null as at the top.
 */
package com.valvavia.coffenet.base.widget.dragtoplayout;

import android.widget.ScrollView;

/**
 * Checks used with DragEvent.
 */
public final class DragViewHelper {

	private DragViewHelper() {
	}

	/** true when the scroll view is missing or scrolled all the way to its top. */
	public static boolean checkScrollView(ScrollView scrollView) {
		return scrollView == null || (scrollView.getScrollY() <= 0 && !scrollView.canScrollVertically(-1));
	}
}
