/*
 * Rotates the canvas about the view centre before TextView draws. Only what TextView.onDraw paints
 * is rotated; the background and the measured bounds are not, so rotated text can be clipped at
 * the view's edges.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valvavia.coffenet.ResourceIds;

/**
 * TextView drawn rotated about its centre by the "degree" attribute (default 45, a corner
 * ribbon running from top-left down to bottom-right).
 */
public class RotateTextView extends TextView {

	private static final int DEFAULT_DEGREE = 45;

	private int degree = DEFAULT_DEGREE;

	public RotateTextView(Context context) {
		this(context, null);
	}

	public RotateTextView(Context context, AttributeSet attrs) {
		// Uses the platform text view style as the default, so it starts out styled like a normal
		// TextView.
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public RotateTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.RotateTextview);
			degree = a.getInt(ResourceIds.RotateTextview_degree, DEFAULT_DEGREE);
			a.recycle();
		}
	}

	public void setDegree(int degree) {
		this.degree = degree;
		invalidate();
	}

	public int getDegree() {
		return degree;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int save = canvas.save();
		// Positive degrees turn clockwise on screen.
		canvas.rotate(degree, getWidth() / 2f, getHeight() / 2f);
		super.onDraw(canvas);
		// Restores the canvas, so later drawing such as scrollbars is not rotated.
		canvas.restoreToCount(save);
	}
}
