/*
 * Callbacks for scrolling pages: list and scroll-view scroll events, each tagged with its page
 * position, plus header offset changes along with the previous offset.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.widget.AbsListView;
import android.widget.ScrollView;

public interface ScrollHolder {

	void onListScroll(AbsListView view, int firstVisibleItem,
                      int visibleItemCount, int totalItemCount, int pagePosition);

	void onScrollViewScroll(ScrollView scrollView, int l, int t, int oldl, int oldt, int pagePosition);

	void onHeaderOffsetChanged(int offsetPx, int oldOffset);
}
