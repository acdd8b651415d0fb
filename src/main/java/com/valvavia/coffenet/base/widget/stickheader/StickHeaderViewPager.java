/*
 * Frame layout that stacks a ViewPager under a header group and moves the header up as the visible
 * page scrolls. Pages are registered with setFragments, which gives each ScrollFragment its index
 * and makes this view its holder; scroll reports from pages other than the current one are
 * ignored. moveHeader turns a page's scroll distance into a translation, clamped so that the
 * bottom part (rootHeight minus childHeight) stays visible. onHeightsMeasured pads each page's
 * scrolling view by the header height so its content starts below the header.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of ScrollFragments under a header. The header (rootLayout, the view inflated inside
 * this layout) holds the header itself as child 0 and the part that must stay visible (e.g. tabs)
 * as child 1; it sits over the pager. As the current page scrolls, the header moves up with it
 * until only child 1 is left showing. Each page's scrolling view gets a top padding as tall as the
 * header, so its content starts below it.
 */
public class StickHeaderViewPager extends FrameLayout implements ScrollHolder {

	ViewGroup rootLayout;
	int rootHeight;
	int childHeight;
	/**
	 * Holds the pages set by setFragments; entries that are not ScrollFragments are skipped
	 * everywhere.
	 */
	List fragments = new ArrayList();
	private final ViewPager viewPager;
	/**
	 * Current header translation in pixels upwards, kept to skip repeated callbacks.
	 */
	private int headerOffset;

	public StickHeaderViewPager(Context context) {
		this(context, null);
	}

	public StickHeaderViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		// Gives the pager a unique id, since ViewPager needs one for its pages to be restored and
		// found.
		viewPager.setId(View.generateViewId());
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The pager was added in the constructor, so the first other ViewGroup child is the
		// inflated header.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != viewPager && child instanceof ViewGroup) {
				setHeaderLayout((ViewGroup) child);
				break;
			}
		}
	}

	/** The header: child 0 scrolls away, child 1 stays. */
	public void setHeaderLayout(ViewGroup header) {
		rootLayout = header;
		// A header from the layout already has this view as parent; a header built in code is
		// added here.
		if (header.getParent() == null) {
			addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		// In a FrameLayout later children draw on top, so the header covers the pager.
		header.bringToFront();
		// The listener is added on every call, so calling this more than once registers several.
		header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
	}

	public ViewPager getViewPager() {
		return viewPager;
	}

	/** The pages, each a ScrollFragment whose holder is this pager. */
	public void setFragments(List fragments) {
		// A null list becomes empty; the index given to each page is its position in this list.
		this.fragments = fragments == null ? new ArrayList() : fragments;
		for (int i = 0; i < this.fragments.size(); i++) {
			Object fragment = this.fragments.get(i);
			if (fragment instanceof ScrollFragment) {
				((ScrollFragment) fragment).pagePosition = i;
				((ScrollFragment) fragment).setScrollHolder(this);
			}
		}
	}

	public void setAdapter(PagerAdapter adapter) {
		viewPager.setAdapter(adapter);
	}

	/** Called once both header heights are known. */
	void onHeightsMeasured() {
		for (Object fragment : fragments) {
			if (fragment instanceof ScrollFragment) {
				View view = ((ScrollFragment) fragment).getScrollView();
				if (view != null) {
					// The top padding equals the full header height, so the first row starts just
					// below the header when nothing is scrolled.
					view.setPadding(view.getPaddingLeft(), rootHeight, view.getPaddingRight(), view.getPaddingBottom());
					// Without clipping to padding, content scrolls up through the padded area
					// behind the header instead of being cut off at it.
					if (view instanceof ViewGroup) {
						((ViewGroup) view).setClipToPadding(false);
					}
				}
			}
		}
	}

	private void moveHeader(int scrollY) {
		if (rootLayout == null) {
			return;
		}
		// With rootHeight 300 and childHeight 60, scrollY 100 moves the header up 100, and scrollY
		// 500 stops at 240, leaving the bottom 60 px on screen.
		int offset = Math.max(0, Math.min(rootHeight - childHeight, scrollY));
		if (offset != headerOffset) {
			int old = headerOffset;
			headerOffset = offset;
			rootLayout.setTranslationY(-offset);
			// The subclass hook hears each change with the new and the previous offset.
			onHeaderOffsetChanged(offset, old);
		}
	}

	@Override
	public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
			int pagePosition) {
		// Only the page on screen drives the header; an empty list has no row to measure.
		if (pagePosition != viewPager.getCurrentItem() || view.getChildCount() == 0) {
			return;
		}
		View first = view.getChildAt(0);
		// Past the first row the list is scrolled further than any header.
		int scrollY = firstVisibleItem == 0 ? view.getPaddingTop() - first.getTop() : Integer.MAX_VALUE;
		moveHeader(scrollY);
	}

	@Override
	public void onScrollViewScroll(ScrollView scrollView, int l, int t, int oldl, int oldt, int pagePosition) {
		if (pagePosition == viewPager.getCurrentItem()) {
			moveHeader(t);
		}
	}

	@Override
	public void onHeaderOffsetChanged(int offsetPx, int oldOffset) {
	}
}
