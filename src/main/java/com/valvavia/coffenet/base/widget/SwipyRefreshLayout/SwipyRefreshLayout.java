/*
 * Lets the single child be dragged away from an edge and starts a refresh when it is released far
 * enough. The intercept and touch handlers share startDragIfPulled, which decides when a move
 * becomes a pull and from which edge. Moves translate the child through setDragOffset, and release
 * either holds it at the threshold or snaps it back. dispatchDraw paints the spinner from
 * dragOffset, pullDirection and refreshing, which all the other methods keep up to date.
 */
package com.valvavia.coffenet.base.widget.SwipyRefreshLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.valvavia.coffenet.ResourceIds;

/**
 * Pull-to-refresh container for one scrolling child. Pulling the child down while it is at its
 * top (direction TOP or BOTH), or up while it is at its bottom (BOTTOM or BOTH), moves it with the
 * finger; letting go past the threshold starts refreshing and calls the listener with the edge
 * that was pulled. The spinner stays until setRefreshing(false).
 */
public class SwipyRefreshLayout extends FrameLayout {

	/**
	 * The content moves half the finger's travel: a 100px pull moves it 50px.
	 */
	private static final float DRAG_RATE = 0.5f;

	private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.BOTH;
	/**
	 * Edge of the current or last pull. It fixes the sign of the offset and where the spinner is
	 * drawn.
	 */
	private SwipyRefreshLayoutDirection pullDirection = SwipyRefreshLayoutDirection.TOP;
	private OnRefreshListener listener;
	private boolean refreshing;
	private boolean dragging;
	private float initialY;
	private float dragOffset;
	private final int touchSlop;
	private final float threshold;
	private final float maxDrag;
	private final float spinnerRadius;
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcRect = new RectF();

	public SwipyRefreshLayout(Context context) {
		this(context, null);
	}

	public SwipyRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		float density = getResources().getDisplayMetrics().density;
		// At density 2 the threshold is 128px of content offset, so with DRAG_RATE the finger must
		// travel 256px past the slop.
		threshold = 64 * density;
		maxDrag = 120 * density;
		spinnerRadius = 16 * density;
		circlePaint.setColor(Color.WHITE);
		circlePaint.setShadowLayer(2 * density, 0, density, 0x40000000);
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeWidth(2.5f * density);
		arcPaint.setStrokeCap(Paint.Cap.ROUND);
		arcPaint.setColor(0xFF8A5CD8);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.SwipyRefreshLayout);
			// Attribute values that match no constant fall back to BOTH in getFromInt.
			direction = SwipyRefreshLayoutDirection.getFromInt(
					a.getInt(ResourceIds.SwipyRefreshLayout_direction, SwipyRefreshLayoutDirection.BOTH.getValue()));
			a.recycle();
		}
		setWillNotDraw(false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/** Which edges may be pulled. */
	public void setDirection(SwipyRefreshLayoutDirection direction) {
		this.direction = direction == null ? SwipyRefreshLayoutDirection.BOTH : direction;
	}

	public SwipyRefreshLayoutDirection getDirection() {
		return direction;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * true shows the spinner (at the bottom when only BOTTOM is allowed, else at the top) without
	 * calling the listener; false hides it and moves the content back.
	 */
	public void setRefreshing(boolean refreshing) {
		// Repeated values are ignored. After release has already set refreshing, a listener
		// calling setRefreshing(true) returns here without changes.
		if (refreshing == this.refreshing) {
			return;
		}
		this.refreshing = refreshing;
		if (refreshing) {
			// A nonzero offset means a pull is in progress, and its own pullDirection is kept.
			if (dragOffset == 0) {
				pullDirection = direction == SwipyRefreshLayoutDirection.BOTTOM
						? SwipyRefreshLayoutDirection.BOTTOM : SwipyRefreshLayoutDirection.TOP;
			}
		} else {
			// Content and spinner go back together. dispatchDraw stops once refreshing is false
			// and the offset is 0.
			setDragOffset(0);
		}
		invalidate();
	}

	private View getTarget() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	private boolean allows(SwipyRefreshLayoutDirection edge) {
		return direction == SwipyRefreshLayoutDirection.BOTH || direction == edge;
	}

	/**
	 * Translation moves the child without a new layout; a positive value moves it down, a negative
	 * value moves it up.
	 */
	private void setDragOffset(float offset) {
		dragOffset = offset;
		View target = getTarget();
		if (target != null) {
			target.setTranslationY(offset);
		}
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		View target = getTarget();
		// While refreshing, no new pull can start until setRefreshing(false).
		if (!isEnabled() || refreshing || target == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfPulled(target, ev.getY());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			break;
		}
		// Once true, the rest of the gesture goes to onTouchEvent instead of the child.
		return dragging;
	}

	private void startDragIfPulled(View target, float y) {
		if (dragging) {
			return;
		}
		float dy = y - initialY;
		// A pull from the top needs the finger to move down past the slop while the child is
		// already at its top. Shifting initialY by the slop starts the offset at 0: with slop 16
		// and a 20px move, the offset is (20 - 16) * 0.5 = 2.
		if (dy > touchSlop && allows(SwipyRefreshLayoutDirection.TOP) && !target.canScrollVertically(-1)) {
			dragging = true;
			pullDirection = SwipyRefreshLayoutDirection.TOP;
			initialY += touchSlop;
		} else if (dy < -touchSlop && allows(SwipyRefreshLayoutDirection.BOTTOM) && !target.canScrollVertically(1)) {
			dragging = true;
			pullDirection = SwipyRefreshLayoutDirection.BOTTOM;
			initialY -= touchSlop;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View target = getTarget();
		if (!isEnabled() || refreshing || target == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = ev.getY();
			dragging = false;
			// Returning true on the press keeps the gesture here when no child consumed it.
			return true;
		case MotionEvent.ACTION_MOVE:
			startDragIfPulled(target, ev.getY());
			if (dragging) {
				// The clamps keep each pull on its own side. Moving back past the start stops at 0
				// instead of turning into a pull from the other edge.
				float offset = (ev.getY() - initialY) * DRAG_RATE;
				if (pullDirection == SwipyRefreshLayoutDirection.TOP) {
					offset = Math.max(0, Math.min(maxDrag, offset));
				} else {
					offset = Math.min(0, Math.max(-maxDrag, offset));
				}
				setDragOffset(offset);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				release();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				// A cancelled pull snaps back without refreshing.
				setDragOffset(0);
			}
			return true;
		}
		return true;
	}

	/** Past the threshold the content rests at the threshold while refreshing; short of it, snaps back. */
	private void release() {
		// Compared with the content offset after DRAG_RATE, not with the finger's travel.
		if (Math.abs(dragOffset) >= threshold) {
			refreshing = true;
			setDragOffset(pullDirection == SwipyRefreshLayoutDirection.TOP ? threshold : -threshold);
			if (listener != null) {
				listener.onRefresh(pullDirection);
			}
		} else {
			setDragOffset(0);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (!refreshing && dragOffset == 0) {
			return;
		}
		// Half the threshold gives 0.5, which draws a 135-degree arc. While refreshing the arc is
		// always 270 degrees.
		float progress = refreshing ? 1f : Math.min(1f, Math.abs(dragOffset) / threshold);
		float gap = Math.abs(dragOffset);
		float margin = spinnerRadius * 1.5f;
		float cx = getWidth() / 2f;
		float cy;
		if (pullDirection == SwipyRefreshLayoutDirection.TOP) {
			// With radius 16dp the margin is 24dp. Once the gap passes 48dp the spinner sits
			// mid-gap: at 64dp its centre is 32dp from the edge. Below that it slides in with
			// progress.
			cy = gap > 2 * margin ? gap / 2f : margin * progress;
		} else {
			cy = getHeight() - (gap > 2 * margin ? gap / 2f : margin * progress);
		}
		canvas.drawCircle(cx, cy, spinnerRadius, circlePaint);
		float r = spinnerRadius * 0.55f;
		arcRect.set(cx - r, cy - r, cx + r, cy + r);
		// The arc turns once per second: 0 to 999 ms times 0.36 gives 0 to 360 degrees.
		float start = refreshing ? (SystemClock.uptimeMillis() % 1000) * 0.36f : -90f;
		canvas.drawArc(arcRect, start, 270f * progress, false, arcPaint);
		if (refreshing) {
			// Keeps frames coming so the arc spins for as long as refreshing lasts.
			postInvalidateOnAnimation();
		}
	}
}
