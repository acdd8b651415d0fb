/*
 * Turns touches into a pixel offset and draws the labels around it; releases, flings and taps all
 * end in startGlide, which schedules a FlingTask on a shared background executor with a distance
 * that lands on a whole row. When the wheel rests, onScrollFinished folds the offset into
 * currentItem and posts a SelectionNotifier through handler. onDraw, onMeasure and getCurrentItem
 * all read the same pair of currentItem and scrollOffset, and every method that changes it stops a
 * running glide first.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.valvavia.coffenet.ResourceIds;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Vertical wheel of adapter items (each shown with toString()), the chosen one between two
 * divider lines in the middle. Dragging moves the wheel; on release, a fling or a tap it glides
 * (FlingTask) to rest on an item, and the OnItemSelectedListener hears the item it rests on.
 * Setting a new adapter starts again at item 0 and also tells the listener.
 *
 * currentItem is the item the wheel last rested on and scrollOffset how far (pixels, positive
 * towards later items) it has moved from there; without isCyclic the offset stays between the
 * first and the last item.
 */
public class WheelView extends View {

	public enum ACTION {
		CLICK, FLING, DRAG
	}

	/**
	 * onMeasure asks for this many rows; onDraw instead draws as many as fit the actual height.
	 */
	private static final int VISIBLE_ITEMS = 7;
	/**
	 * Row height as a multiple of the text's line height, which leaves the gap between labels.
	 */
	private static final float LINE_SPACING = 2.2f;
	/**
	 * Delay in ms between the end of one glide tick and the start of the next.
	 */
	private static final long TICK_MS = 10;

	/**
	 * A single daemon thread shared by all wheels: their glide ticks run one after another, and
	 * the thread never keeps the process alive on its own.
	 */
	private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread thread = new Thread(r, "WheelView");
					thread.setDaemon(true);
					return thread;
				}
			});

	Handler handler;
	int scrollOffset;
	boolean isCyclic = true;
	float itemHeight;
	int currentItem;
	OnItemSelectedListener itemSelectedListener;

	private WheelAdapter adapter;
	private final GestureDetector gestureDetector;
	/**
	 * The glide in progress, or null when there is none; startGlide replaces it and stopFling
	 * cancels and clears it.
	 */
	private volatile ScheduledFuture<?> future;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int gravity = Gravity.CENTER;
	private int textColorOut = 0xFFA8A8A8;
	private int textColorCenter = 0xFF2A2A2A;
	private int dividerColor = 0xFFD5D5D5;
	private float textSize;
	private final int touchSlop;
	private float lastY;
	private float downY;
	private boolean moved;
	/**
	 * Target offset of a tapped row, in pixels from currentItem; set in onTouchEvent and read by
	 * setState(CLICK).
	 */
	private int clickTarget;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The default is 16 sp in pixels; the textSize attribute overrides it.
		textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.wheelview);
			gravity = a.getInt(ResourceIds.wheelview_gravity, Gravity.CENTER);
			textSize = a.getDimensionPixelSize(ResourceIds.wheelview_textSize, (int) textSize);
			textColorOut = a.getColor(ResourceIds.wheelview_textColorOut, textColorOut);
			textColorCenter = a.getColor(ResourceIds.wheelview_textColorCenter, textColorCenter);
			dividerColor = a.getColor(ResourceIds.wheelview_whell_dividerColor, dividerColor);
			a.recycle();
		}
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		handler = new WheelHandler(this);
		gestureDetector = new GestureDetector(context, new FlingListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		// The divider is one dp thick, never less than one pixel.
		dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
		updateItemHeight();
	}

	private void updateItemHeight() {
		textPaint.setTextSize(textSize);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Line height from ascent to descent; ascent is negative, so the difference is positive.
		float textHeight = fm.descent - fm.ascent;
		// Without font metrics (no font engine) the text size stands in for the line height.
		itemHeight = Math.max(1f, (textHeight > 0 ? textHeight : textSize * 1.2f) * LINE_SPACING);
	}

	public void setAdapter(WheelAdapter adapter) {
		// Stopping any glide first keeps an old task from moving the offset of the new list. The
		// layout is redone because the width follows the widest label.
		stopFling();
		this.adapter = adapter;
		currentItem = 0;
		scrollOffset = 0;
		requestLayout();
		invalidate();
		// A new list starts at its first item, which counts as a new selection.
		if (itemSelectedListener != null) {
			// Runs on the calling thread at once and, unlike onScrollFinished, also when the
			// adapter is empty or null.
			new SelectionNotifier(this).run();
		}
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setCyclic(boolean cyclic) {
		isCyclic = cyclic;
	}

	/** Size in sp. */
	public void setTextSize(float size) {
		// Sizes of zero or less are ignored; the row height is recomputed because it derives from
		// the text size.
		if (size > 0) {
			textSize = size * getResources().getDisplayMetrics().scaledDensity;
			updateItemHeight();
			requestLayout();
			invalidate();
		}
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		itemSelectedListener = listener;
	}

	public int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	/**
	 * With 5 items, index -1 becomes 4 when cyclic and 0 otherwise, and index 7 becomes 2 or 4. An
	 * empty wheel always yields 0.
	 */
	private int normalize(int index) {
		int count = getItemsCount();
		if (count == 0) {
			return 0;
		}
		if (isCyclic) {
			return ((index % count) + count) % count;
		}
		return Math.max(0, Math.min(count - 1, index));
	}

	/** The item in the middle of the wheel (the nearest one while it moves). */
	public int getCurrentItem() {
		// With itemHeight 50, currentItem 3 and scrollOffset 70, round(1.4) = 1, so item 4 is
		// reported.
		return normalize(currentItem + Math.round(scrollOffset / itemHeight));
	}

	/** Shows index in the middle without telling the listener. */
	public void setCurrentItem(int index) {
		// The glide is stopped so a running task cannot overwrite the new position.
		stopFling();
		currentItem = normalize(index);
		scrollOffset = 0;
		invalidate();
	}

	/** Offset bounds for a non-cyclic wheel: the first and the last item in the middle. */
	private float minOffset() {
		// With 10 items, currentItem 3 and itemHeight 50, the offset may run from -150 (item 0) to
		// 300 (item 9).
		return -currentItem * itemHeight;
	}

	private float maxOffset() {
		return (getItemsCount() - 1 - currentItem) * itemHeight;
	}

	private float clampTarget(float target) {
		// A cyclic wheel wraps, so any offset is allowed.
		if (isCyclic) {
			return target;
		}
		return Math.max(minOffset(), Math.min(maxOffset(), target));
	}

	private void startGlide(int distance) {
		stopFling();
		// The first tick runs at once; later ones follow TICK_MS after each tick ends. distance is
		// in pixels from the current offset.
		future = EXECUTOR.scheduleWithFixedDelay(new FlingTask(this, distance), 0, TICK_MS, TimeUnit.MILLISECONDS);
	}

	/** Glides on after a fling of velocityY (pixels per second, positive downwards) and rests on an item. */
	void fling(float velocityY) {
		float maxDistance = 20 * itemHeight;
		// A quarter of the velocity becomes distance, capped at 20 rows; upward swipes have
		// negative velocity and so move to later items.
		float distance = Math.max(-maxDistance, Math.min(maxDistance, -velocityY * 0.25f));
		// Example: itemHeight 50, scrollOffset 20, velocity -2000 gives distance 500; round(520 /
		// 50) = 10, so the target is 500 and the glide covers 480.
		float target = clampTarget(Math.round((scrollOffset + distance) / itemHeight) * itemHeight);
		startGlide((int) (target - scrollOffset));
	}

	/** Stops a glide in progress. */
	void stopFling() {
		// The volatile field is read once, so the check and the cancel act on the same task.
		ScheduledFuture<?> running = future;
		if (running != null) {
			// false lets a tick already running finish instead of interrupting it.
			running.cancel(false);
			future = null;
		}
	}

	/** Glides to rest: on the tapped item for CLICK, else on the nearest item. */
	void setState(ACTION action) {
		float target;
		if (action == ACTION.CLICK) {
			target = clickTarget;
		} else {
			// Nearest whole row: an offset of 70 with itemHeight 50 rests at 50.
			target = Math.round(scrollOffset / itemHeight) * itemHeight;
		}
		// A tap or drag beyond either end of a non-cyclic list is pulled back to the first or last
		// row.
		startGlide((int) (clampTarget(target) - scrollOffset));
	}

	/** Settles on the item nearest the middle and reports it. */
	void onScrollFinished() {
		// scrollOffset -120 with itemHeight 50 gives round(-2.4) = -2, so the wheel rests two
		// items earlier, wrapped or clamped by normalize.
		int shift = Math.round(scrollOffset / itemHeight);
		currentItem = normalize(currentItem + shift);
		scrollOffset = 0;
		invalidate();
		if (itemSelectedListener != null && getItemsCount() > 0) {
			// The notification is posted through handler instead of being made inside this call.
			handler.post(new SelectionNotifier(this));
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the shared executor from ticking for a view that is no longer shown.
		stopFling();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getSuggestedMinimumWidth();
		if (adapter != null) {
			textPaint.setTextSize(textSize);
			for (int i = 0; i < adapter.getItemsCount(); i++) {
				// The width is that of the widest label, so every item fits without clipping.
				width = Math.max(width, (int) textPaint.measureText(label(adapter.getItem(i))));
			}
		}
		width += getPaddingLeft() + getPaddingRight();
		// Height for VISIBLE_ITEMS rows plus padding; resolveSize lets the parent's constraints
		// win.
		int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	private static String label(Object item) {
		// Null items, including out-of-range ones from ArrayWheelAdapter, show as blank.
		return item == null ? "" : item.toString();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		dividerPaint.setColor(dividerColor);
		// The dividers frame the middle row and are drawn even when there are no items.
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
		int count = getItemsCount();
		if (count == 0) {
			return;
		}
		textPaint.setTextSize(textSize);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		int offset = scrollOffset;
		// Splits the offset into whole rows and a remainder: -70 with itemHeight 50 gives shift -2
		// and remainder 30, so the row at i = 1 lands 20 px below the centre and counts as centre.
		int shift = (int) Math.floor(offset / itemHeight);
		float remainder = offset - shift * itemHeight;
		float halfHeight = getHeight() / 2f;
		// A height of 350 with rows of 50 gives ceil(3.5) + 1 = 5, so rows -5..5 cover the partly
		// visible edges.
		int half = (int) Math.ceil(halfHeight / itemHeight) + 1;
		int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + shift + i;
			if (isCyclic) {
				// A cyclic wheel wraps the index; a non-cyclic one leaves the rows past either end
				// empty.
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			float y = centerY + i * itemHeight - remainder;
			float distance = Math.abs(y - centerY);
			boolean center = distance < itemHeight / 2f;
			// setColor also resets the alpha, so the centre row keeps its colour's own alpha and
			// only the outer rows are faded below.
			textPaint.setColor(center ? textColorCenter : textColorOut);
			if (!center) {
				// Fades with distance from the centre, never below 30%: distance 100 with
				// halfHeight 175 gives 0.43, about alpha 109.
				float fade = Math.max(0.3f, 1f - distance / Math.max(1f, halfHeight));
				textPaint.setAlpha((int) (255 * fade));
			}
			String text = label(adapter.getItem(index));
			float textWidth = textPaint.measureText(text);
			float x;
			// LEFT and RIGHT align to the padded edge; any other gravity centres across the full
			// width.
			if (horizontal == Gravity.LEFT) {
				x = getPaddingLeft();
			} else if (horizontal == Gravity.RIGHT) {
				x = getWidth() - getPaddingRight() - textWidth;
			} else {
				x = (getWidth() - textWidth) / 2f;
			}
			// Subtracting half of ascent plus descent centres the glyphs vertically on the row's
			// y.
			canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event goes to the gesture detector first, so it sees the whole gesture, including
		// the fling.
		boolean flung = gestureDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			stopFling();
			// Raw screen coordinates keep the drag distance independent of the view's own
			// position.
			downY = lastY = event.getRawY();
			moved = false;
			if (getParent() != null) {
				// Keeps parents such as scroll views from taking over the drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float y = event.getRawY();
			if (Math.abs(y - downY) > touchSlop) {
				moved = true;
			}
			// Moving the finger up lowers y, which raises the offset and brings later items to the
			// middle.
			float next = scrollOffset + (lastY - y);
			lastY = y;
			if (!isCyclic) {
				// A non-cyclic wheel cannot be dragged past its first or last item.
				next = Math.max(minOffset(), Math.min(maxOffset(), next));
			}
			scrollOffset = (int) next;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!flung) {
				// Only an ACTION_UP within the touch slop counts as a tap; a cancel or a real drag
				// settles on the nearest row.
				if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
					float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
					// A tap 110 px below the centre with itemHeight 50 gives round(2.2) = 2, a
					// target two rows past the nearest row.
					int steps = Math.round((event.getY() - centerY) / itemHeight);
					clickTarget = (int) ((Math.round(scrollOffset / itemHeight) + steps) * itemHeight);
					setState(ACTION.CLICK);
				} else {
					setState(ACTION.DRAG);
				}
			}
			break;
		}
		// Consumes all events so the wheel keeps receiving the gesture after ACTION_DOWN.
		return true;
	}
}
