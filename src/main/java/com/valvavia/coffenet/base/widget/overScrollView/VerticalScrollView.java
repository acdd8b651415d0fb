/*
 * Scroll view that compares each drag's horizontal and vertical travel from the touch-down point
 * and declines to intercept mostly sideways drags. It also widens the allowed overscroll, but only
 * while a finger is dragging.
 */
package com.valvavia.coffenet.base.widget.overScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that takes over a drag only when it is mainly vertical, so sideways drags still reach
 * horizontal children (pagers, galleries), and that may be pulled a little past either end.
 */
public class VerticalScrollView extends ScrollView {

	private float startX;
	private float startY;
	private final int touchSlop;

	public VerticalScrollView(Context context) {
		this(context, null);
	}

	public VerticalScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.scrollViewStyle);
	}

	public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Overscroll is only offered when the content is taller than the view.
		setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startX = ev.getX();
			startY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - startX);
			float dy = Math.abs(ev.getY() - startY);
			// Once the sideways travel passes the touch slop and exceeds the vertical travel,
			// returning false leaves the gesture with the child.
			if (dx > touchSlop && dx > dy) {
				return false;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// A drag may overscroll by 40 dp (80 px at density 2); flings get 0, so they stop at the
		// edge. The maxOverScrollY passed in is ignored.
		int overScroll = isTouchEvent ? (int) (40 * getResources().getDisplayMetrics().density) : 0;
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				maxOverScrollX, overScroll, isTouchEvent);
	}
}
