/*
 * Lays out a header, a navigation bar and a content view so the content fills the height below the
 * bar, then scrolls the whole layout by between 0 and the header's height. Touches reach
 * onInterceptTouchEvent first, which takes the gesture only when shouldTakeDrag agrees.
 * onTouchEvent then scrolls with the finger and hands a fast release to the OverScroller, which
 * computeScroll advances each frame. Every scroll, dragged or flung, passes through scrollTo,
 * which clamps it and tells the listener.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Vertical layout of a header (first child), a navigation bar (second-to-last child, e.g. the tab
 * indicator) and the content (last child, e.g. the pager). The content is as tall as the layout
 * less the bar, so once the header has been scrolled away the bar sticks at the top and the
 * content fills the rest. Dragging up hides the header before the content scrolls; dragging down
 * shows it again once the content is back at its top.
 */
public class StickyNavLayout extends LinearLayout {

	/**
	 * Told the new scrollY on every change, dragged or flung. It is never told about calls that
	 * are clamped to the current value.
	 */
	private LayoutScrollListener layoutScrollListener;
	private final OverScroller scroller;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	/**
	 * Y of the previous event: each move scrolls by the step since the last event.
	 */
	private float lastY;
	/**
	 * Y of the press: the slop test measures from here, not from the last event.
	 */
	private float downY;
	private boolean dragging;

	public StickyNavLayout(Context context) {
		this(context, null);
	}

	public StickyNavLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		scroller = new OverScroller(context);
		ViewConfiguration config = ViewConfiguration.get(context);
		touchSlop = config.getScaledTouchSlop();
		minFlingVelocity = config.getScaledMinimumFlingVelocity();
		maxFlingVelocity = config.getScaledMaximumFlingVelocity();
	}

	public void setLayoutScrollListener(LayoutScrollListener layoutScrollListener) {
		this.layoutScrollListener = layoutScrollListener;
	}

	/**
	 * With fewer than three children this is 0, so scrollTo clamps every scroll to 0 and the
	 * layout never moves.
	 */
	private int headerHeight() {
		return getChildCount() >= 3 ? getChildAt(0).getMeasuredHeight() : 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The LinearLayout pass runs first so the bar's height and this layout's height are known
		// before the content is measured again.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getChildCount() < 3) {
			return;
		}
		View header = getChildAt(0);
		View nav = getChildAt(getChildCount() - 2);
		View content = getChildAt(getChildCount() - 1);
		// For example, a 1000px layout with no padding and a 100px bar gives content 900px. With a
		// 300px header the total becomes 1300px, so scrolling by 300 leaves the bar at the top and
		// the content below it.
		int contentHeight = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
				- nav.getMeasuredHeight());
		content.measure(MeasureSpec.makeMeasureSpec(content.getMeasuredWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
		int total = getPaddingTop() + getPaddingBottom();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			}
		}
		// The taller total is reported regardless of heightMeasureSpec, which is what gives the
		// layout room to scroll.
		setMeasuredDimension(getMeasuredWidth(), Math.max(total, header.getMeasuredHeight()));
	}

	@Override
	public void scrollTo(int x, int y) {
		// scrollBy also arrives here, so drags and flings can never pass 0 or the header height.
		y = Math.max(0, Math.min(headerHeight(), y));
		if (y != getScrollY()) {
			super.scrollTo(x, y);
			if (layoutScrollListener != null) {
				layoutScrollListener.onScroll(y);
			}
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Each frame moves to the scroller's position and asks for another frame until the
			// fling or abort ends it.
			scrollTo(0, scroller.getCurrY());
			postInvalidateOnAnimation();
		}
	}

	/** Whether view, or a child of it that is on screen, can still scroll towards its top. */
	private static boolean canScrollUp(View view) {
		if (view.getVisibility() != VISIBLE) {
			return false;
		}
		if (view.canScrollVertically(-1)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				// Skips children the group has scrolled sideways out of its width, so only the
				// visible one decides.
				boolean onScreen = child.getRight() - group.getScrollX() > 0
						&& child.getLeft() - group.getScrollX() < group.getWidth();
				if (onScreen && canScrollUp(child)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean shouldTakeDrag(float dy) {
		if (getChildCount() < 3) {
			return false;
		}
		// A negative dy is the finger moving up, which hides the header. It is taken until the
		// header is fully gone.
		if (dy < 0) {
			return getScrollY() < headerHeight();
		}
		// The finger moving down shows the header only while it is partly hidden and the content
		// cannot scroll further up, so the content returns to its top first.
		return getScrollY() > 0 && !canScrollUp(getChildAt(getChildCount() - 1));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = ev.getY();
			dragging = false;
			// A press stops a running fling where it is.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Measured from the press, so slow movement still adds up to pass the slop.
			float dy = ev.getY() - downY;
			if (Math.abs(dy) > touchSlop && shouldTakeDrag(dy)) {
				dragging = true;
				// Resetting lastY here keeps the slop distance from being applied as a sudden jump
				// on the next move.
				lastY = ev.getY();
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Created lazily because after an intercept no DOWN reaches this method, so the tracker
		// starts at the first move delivered here.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = ev.getY();
			dragging = false;
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			super.onTouchEvent(ev);
			// Returning true keeps the rest of the gesture coming here when no child took the
			// press.
			return true;
		case MotionEvent.ACTION_MOVE:
			float y = ev.getY();
			// Here either direction starts a drag once past the slop, and scrollTo clamps the
			// result.
			if (!dragging && Math.abs(y - downY) > touchSlop) {
				dragging = true;
				// The press becomes a drag, so no click follows.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (dragging) {
				// The finger moving up 20px gives lastY - y = 20, which scrolls down the layout
				// and hides more header.
				scrollBy(0, (int) (lastY - y));
				lastY = y;
				return true;
			}
			return super.onTouchEvent(ev);
		case MotionEvent.ACTION_UP:
			if (dragging) {
				// Velocity is taken in pixels per second and capped at the system maximum.
				velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
				int velocityY = (int) velocityTracker.getYVelocity();
				if (Math.abs(velocityY) > minFlingVelocity) {
					// Negated because an upward finger has negative velocity while scrollY must
					// grow. The fling is bounded to [0, headerHeight].
					scroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, headerHeight());
					postInvalidateOnAnimation();
				}
				recycleVelocityTracker();
				dragging = false;
				return true;
			}
			recycleVelocityTracker();
			return super.onTouchEvent(ev);
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			recycleVelocityTracker();
			return super.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
}
