/*
 * Turns ScrollViewListener events into scroll-holder calls and appends the fragment's page
 * position; nothing is sent while the holder is null.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.widget.ScrollView;

class ScrollViewForwarder implements ScrollViewListener {

	final ScrollFragment fragment;

	ScrollViewForwarder(final ScrollFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(ScrollView scrollView, int l, int t, int oldl, int oldt) {
		if (fragment.scrollHolder != null) {
			fragment.scrollHolder.onScrollViewScroll(scrollView, l, t, oldl, oldt,
					fragment.pagePosition);
		}
	}

}
