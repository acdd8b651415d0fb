/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout. It keeps three things
 * in step with the pager: which tab is coloured as selected, where the indicator is drawn, and how
 * far the strip is scrolled. setViewPager must be called first, because notifyDataSetChanged, the
 * tab clicks and the page listener all read the pager. The inner PageListener gets every pager
 * event, updates position and offset, redraws, then passes the same event on to the optional
 * delegate. Call notifyDataSetChanged again whenever the adapter's pages change.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavia.coffenet.ResourceIds;

/**
 * Row of page titles for a ViewPager (titles from the adapter's getPageTitle), with a line under
 * the current tab that follows the pager while it scrolls, a thin underline across the strip and
 * dividers between tabs. Tapping a tab shows its page. Page changes are passed on to the listener
 * given to setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * The scroll view's only child; it holds every tab, and a child's index equals its page
	 * position.
	 */
	private final LinearLayout tabsContainer;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegatePageListener;
	private int tabCount;
	/**
	 * Page whose left edge is showing, plus the fraction (0..1) scrolled towards the next page;
	 * onDraw uses both to place the indicator.
	 */
	private int currentPosition;
	private float currentPositionOffset;
	/**
	 * Tab last coloured as selected; during a drag it can differ from currentPosition.
	 */
	private int selectedPosition;
	/**
	 * Last scroll value applied, used to skip repeated scrollTo calls with the same value.
	 */
	private int lastScrollX;

	private int indicatorColor = 0xFF8A5CD8;
	private int underlineColor = 0x1A000000;
	private int dividerColor = 0x1A000000;
	private int tabTextColor = 0xFF666666;
	private int tabTextSelectedColor = 0xFF8A5CD8;
	private int indicatorHeight;
	private int underlineHeight;
	private int dividerPadding;
	private int tabPadding;
	/**
	 * Pixels by which the strip backs off to the left of the current tab, so part of the previous
	 * tab stays visible.
	 */
	private int scrollOffset;
	private int tabBackgroundResId;
	/**
	 * When true, tabs share the width equally; when false, each tab is as wide as its text plus
	 * padding.
	 */
	private boolean shouldExpand = true;
	private boolean textAllCaps = false;
	private int tabTextSize;
	private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Stretches the tab container to the strip's width when the tabs are narrower, so weighted
		// tabs fill it.
		setFillViewport(true);
		// Without this the scroll view would skip onDraw, and the indicator, underline and
		// dividers would never be drawn.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);

		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);

		// Default sizes in device pixels; XML attributes below can override each one.
		indicatorHeight = dp(3);
		underlineHeight = dp(1);
		dividerPadding = dp(12);
		tabPadding = dp(20);
		scrollOffset = dp(52);
		tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
				getResources().getDisplayMetrics());

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.PagerSlidingTabStrip, defStyle, 0);
			indicatorColor = a.getColor(ResourceIds.PagerSlidingTabStrip_indicatorColor, indicatorColor);
			underlineColor = a.getColor(ResourceIds.PagerSlidingTabStrip_underlineColor, underlineColor);
			dividerColor = a.getColor(ResourceIds.PagerSlidingTabStrip_dividerColor, dividerColor);
			tabTextColor = a.getColor(ResourceIds.PagerSlidingTabStrip_tabTextColor, tabTextColor);
			tabTextSelectedColor = a.getColor(ResourceIds.PagerSlidingTabStrip_tabTextSelectedColor, tabTextSelectedColor);
			indicatorHeight = a.getDimensionPixelSize(ResourceIds.PagerSlidingTabStrip_indicatorHeight, indicatorHeight);
			underlineHeight = a.getDimensionPixelSize(ResourceIds.PagerSlidingTabStrip_underlineHeight, underlineHeight);
			dividerPadding = a.getDimensionPixelSize(ResourceIds.PagerSlidingTabStrip_dividerPadding, dividerPadding);
			tabPadding = a.getDimensionPixelSize(ResourceIds.PagerSlidingTabStrip_tabPaddingLeftRight, tabPadding);
			scrollOffset = a.getDimensionPixelSize(ResourceIds.PagerSlidingTabStrip_scrollOffset, scrollOffset);
			// 0 means no tab background; addTab checks for it.
			tabBackgroundResId = a.getResourceId(ResourceIds.PagerSlidingTabStrip_tabBackground, 0);
			shouldExpand = a.getBoolean(ResourceIds.PagerSlidingTabStrip_shouldExpand, shouldExpand);
			textAllCaps = a.getBoolean(ResourceIds.PagerSlidingTabStrip_textAllCaps, textAllCaps);
			// The typed array has to be recycled after reading.
			a.recycle();
		}
		dividerPaint.setStrokeWidth(dp(1));
	}

	private int dp(float value) {
		// Adding 0.5 before truncating rounds to the nearest pixel. Example: at density 1.5, 3dp
		// gives 4.5 + 0.5, truncated to 5px.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// Tabs are built from the adapter straight away, so one must already be set.
		if (pager.getAdapter() == null) {
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		}
		// Added rather than set, so other listeners on the pager keep working.
		pager.addOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.delegatePageListener = listener;
	}

	/** Rebuilds the tabs from the pager's adapter. */
	public void notifyDataSetChanged() {
		// Old tabs are thrown away, so each click listener captures a current position.
		tabsContainer.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		tabCount = adapter.getCount();
		for (int i = 0; i < tabCount; i++) {
			CharSequence title = adapter.getPageTitle(i);
			// A null page title gives an empty tab label.
			addTab(i, title == null ? "" : title.toString());
		}
		currentPosition = pager.getCurrentItem();
		// The offset is reset, so the indicator sits exactly under the current tab until the next
		// scroll event.
		currentPositionOffset = 0f;
		selectTab(currentPosition);
		scrollToChild(currentPosition, 0);
	}

	private void addTab(final int position, String title) {
		TextView tab = new TextView(getContext());
		// toUpperCase uses the default locale.
		tab.setText(textAllCaps ? title.toUpperCase() : title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		// tabTextSize is already in pixels (converted from 15sp), so the PX unit keeps it from
		// being scaled twice.
		tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
		tab.setPadding(tabPadding, 0, tabPadding, 0);
		if (tabBackgroundResId != 0) {
			tab.setBackgroundResource(tabBackgroundResId);
		}
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is final and captured per tab, so each tab opens its own page.
				setCurrentItem(position);
			}
		});
		// Width 0 with weight 1 splits the container width equally among the tabs.
		LinearLayout.LayoutParams params = shouldExpand
				? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
				: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Inserted at its page position, so the child index matches the page index.
		tabsContainer.addView(tab, position, params);
	}

	/** Colours tab position as selected and the others as normal. */
	public void selectTab(int position) {
		// Only records the position and recolours the tabs; it moves neither the pager nor the
		// indicator.
		selectedPosition = position;
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			View child = tabsContainer.getChildAt(i);
			// setSelected also lets a selector set through tabBackground show the chosen state.
			child.setSelected(i == position);
			if (child instanceof TextView) {
				((TextView) child).setTextColor(i == position ? tabTextSelectedColor : tabTextColor);
			}
		}
	}

	/** Shows page position in the pager (the strip follows through its page listener). */
	public void setCurrentItem(int position) {
		// Before setViewPager this only recolours the tab.
		if (pager != null) {
			pager.setCurrentItem(position);
		}
		selectTab(position);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * offset is the number of pixels past the tab's left edge, so the strip can follow a drag
	 * partway to the next tab.
	 */
	private void scrollToChild(int position, int offset) {
		// Does nothing before any tabs exist, or when the position is past the last tab.
		if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// The first tab at rest stays flush left; any other position backs off by scrollOffset.
		// Example: tab 2 with left edge 400, offset 0 and scrollOffset 52 gives a scrollX of 348.
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		// HorizontalScrollView.scrollTo keeps the value within the scrollable range.
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isInEditMode() || tabCount == 0 || tabsContainer.getChildCount() == 0) {
			return;
		}
		int height = getHeight();

		rectPaint.setColor(underlineColor);
		// The underline spans the whole container width, which can be wider than the visible
		// strip.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

		// min keeps the index valid if currentPosition is past the last tab, for example after the
		// adapter shrank.
		View currentTab = tabsContainer.getChildAt(Math.min(currentPosition, tabsContainer.getChildCount() - 1));
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Blends the current tab's edges with the next tab's. Example: offset 0.25, current tab
		// 0..200, next tab 200..500 gives left 0.25*200 + 0.75*0 = 50 and right 0.25*500 +
		// 0.75*200 = 275.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);

		dividerPaint.setColor(dividerColor);
		// tabCount - 1 dividers: one after every tab except the last.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = tabsContainer.getChildAt(i);
			// Each divider is inset by dividerPadding at top and bottom.
			canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// position is the page whose left edge is showing; positionOffset grows from 0 to 1 as
			// the next page slides in.
			currentPosition = position;
			currentPositionOffset = positionOffset;
			if (position < tabsContainer.getChildCount()) {
				// Scrolls the strip by the same fraction of the current tab's width, so it tracks
				// the finger.
				scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			}
			// The redraw lets onDraw pick up the new indicator position.
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// When scrolling settles, the strip snaps to the current tab's resting position,
				// dropping any fractional offset left from the drag.
				scrollToChild(pager.getCurrentItem(), 0);
			}
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Text colour changes only when a page is selected, not during the drag.
			selectTab(position);
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
		}
	}
}
