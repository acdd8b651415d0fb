/*
 * Base class that remembers a page's title, its index in the pager and its scrolling view.
 * setScrollView attaches a forwarder that reports the view's scroll changes to the holder
 * registered by StickHeaderViewPager.setFragments; other view types get no listener.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * Page of a StickHeaderViewPager whose content scrolls (a ListView or a ScrollView). A subclass
 * hands its scrolling view to setScrollView once it has built it; from then on its scrolling is
 * reported to the holder, tagged with pagePosition.
 */
public abstract class ScrollFragment<T extends View> extends ScrollHolderFragment {

	int pagePosition;
	private CharSequence title;
	protected T scrollView;

	public CharSequence getTitle() {
		return title;
	}

	public void setTitle(CharSequence title) {
		this.title = title;
	}

	public int getPagePosition() {
		return pagePosition;
	}

	public void setPagePosition(int pagePosition) {
		this.pagePosition = pagePosition;
	}

	public T getScrollView() {
		return scrollView;
	}

	protected void setScrollView(T view) {
		this.scrollView = view;
		// Lists report through OnScrollListener, which replaces any scroll listener set on the
		// list earlier.
		if (view instanceof ListView) {
			((ListView) view).setOnScrollListener(new ListViewScrollForwarder(this));
		} else if (view instanceof ScrollView) {
			final ScrollViewListener forwarder = new ScrollViewForwarder(this);
			// Scroll views report through View.OnScrollChangeListener; the wrapper casts back to
			// ScrollView for the forwarder.
			view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
				@Override
				public void onScrollChange(View v, int l, int t, int oldl, int oldt) {
					forwarder.onScroll((ScrollView) v, l, t, oldl, oldt);
				}
			});
		}
	}
}
