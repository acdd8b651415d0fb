/*
 * Passes each list scroll event to the owning fragment's scroll holder and adds the fragment's
 * page position, so the holder can tell which page scrolled.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.widget.AbsListView;

class ListViewScrollForwarder implements
		android.widget.AbsListView.OnScrollListener {

	final ScrollFragment fragment;

	ListViewScrollForwarder(final ScrollFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
			final int scrollState) {
	} // nop

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		// Events that arrive while the fragment has no holder are dropped.
		if (fragment.scrollHolder != null) {
			fragment.scrollHolder.onListScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount, fragment.pagePosition);
		}
	}
}
