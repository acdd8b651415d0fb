/*
 * Splits its height into equal cells, one per LETTERS entry, and maps touch y to a cell. choose
 * holds the touched index, or -1 when idle. It drives both the highlight in onDraw and the change
 * check in onTouchEvent, so the listener hears a letter only when the finger enters a new cell,
 * followed by one release call.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index bar "#", A..Z for a sorted list. Touching or sliding over it reports the letter
 * under the finger; the letter is drawn highlighted while touched.
 */
public class SideBar extends View {

	public static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private static final int TEXT_COLOR = 0xFF666666;
	private static final int SELECTED_COLOR = 0xFF8A5CD8;
	private static final int PRESSED_BACKGROUND = 0x22000000;

	private LetterTouchListener listener;
	/**
	 * -1 means not touched; that also turns off the pressed background.
	 */
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SideBar(Context context) {
		this(context, null);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnSelectListener(LetterTouchListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = (int) (24 * density) + getPaddingLeft() + getPaddingRight();
		// Asks for 16dp per letter and 24dp of width; the parent's limits can shrink this.
		int height = (int) (LETTERS.length * 16 * density) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (choose >= 0) {
			canvas.drawColor(PRESSED_BACKGROUND);
		}
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		// Cell height comes from the actual height, so letters squeeze together when the view is
		// shorter than it asked for.
		float cell = height / (float) LETTERS.length;
		float density = getResources().getDisplayMetrics().density;
		// The font is at most 13dp and never more than 75% of a cell, so letters do not overlap
		// when cells are small.
		paint.setTextSize(Math.min(cell * 0.75f, 13 * density));
		Paint.FontMetrics fm = paint.getFontMetrics();
		float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? SELECTED_COLOR : TEXT_COLOR);
			paint.setFakeBoldText(i == choose);
			float cy = getPaddingTop() + cell * i + cell / 2f;
			// Subtracting the average of ascent (negative) and descent centres each letter
			// vertically in its cell.
			canvas.drawText(LETTERS[i], x, cy - (fm.ascent + fm.descent) / 2f, paint);
		}
	}

	private int letterAt(float y) {
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (height <= 0) {
			return 0;
		}
		// Example: height 416, y 100, no padding: 100/416*27 = 6.49, so index 6, "F". Clamping
		// keeps drags above or below the bar on "#" or "Z".
		int index = (int) ((y - getPaddingTop()) / height * LETTERS.length);
		return Math.max(0, Math.min(LETTERS.length - 1, index));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			int index = letterAt(event.getY());
			if (index != choose) {
				choose = index;
				invalidate();
				if (listener != null) {
					listener.onLetterTouched(LETTERS[index]);
				}
			}
			if (getParent() != null) {
				// Stops a scrolling parent from stealing the drag down the bar.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// If no letter was chosen, the release position is used instead.
			int last = choose >= 0 ? choose : letterAt(event.getY());
			// Clearing choose removes the highlight and the pressed background.
			choose = -1;
			invalidate();
			if (listener != null) {
				listener.onLetterReleased(LETTERS[last]);
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
