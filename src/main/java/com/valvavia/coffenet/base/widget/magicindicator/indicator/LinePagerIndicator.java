/*
 * Draws a rounded bar whose position and colour are computed only in onPageScrolled, from the
 * title bounds that CommonNavigator supplies after layout. Both ends are interpolated between the
 * current title and the next, and onDraw just paints the stored rectangle. Setters for size, mode,
 * radius and offset take effect on the next onPageScrolled.
 */
package com.valvavia.coffenet.base.widget.magicindicator.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A line at the bottom of the navigator that slides from title to title. MODE_MATCH_EDGE (0): as
 * wide as the title's cell; MODE_EXACTLY (2): a fixed lineWidth centred under the title. With
 * several colours the line takes colour i under title i (cycling) and blends them while sliding.
 */
public class LinePagerIndicator extends View implements PagerIndicator {

	public static final int MODE_MATCH_EDGE = 0;
	public static final int MODE_EXACTLY = 2;

	/**
	 * Only the two constants are accepted; setMode throws on anything else.
	 */
	private int mode = MODE_MATCH_EDGE;
	private float lineHeight;
	private float lineWidth;
	private float roundRadius;
	private float yOffset;
	/**
	 * Never empty: both the constructor and setColors keep at least one entry, so the modulo below
	 * never divides by zero.
	 */
	private List<Integer> colors = new ArrayList<Integer>();
	private List<Rect> titleBounds = new ArrayList<Rect>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF lineRect = new RectF();
	private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

	public LinePagerIndicator(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		lineHeight = 3 * density;
		lineWidth = 10 * density;
		// A half-height radius gives fully rounded ends until setLineHeight or setRoundRadius
		// changes it.
		roundRadius = lineHeight / 2f;
		colors.add(0xFF8A5CD8);
	}

	public void setMode(int mode) {
		if (mode != MODE_MATCH_EDGE && mode != MODE_EXACTLY) {
			throw new IllegalArgumentException("mode " + mode + " not supported.");
		}
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setLineHeight(float lineHeight) {
		this.lineHeight = lineHeight;
	}

	public void setRoundRadius(float roundRadius) {
		this.roundRadius = roundRadius;
	}

	public void setYOffset(float yOffset) {
		this.yOffset = yOffset;
	}

	public void setColors(int... colors) {
		// Replaces the list rather than editing it, then falls back to the default colour when
		// none are given.
		this.colors = new ArrayList<Integer>();
		for (int color : colors) {
			this.colors.add(color);
		}
		if (this.colors.isEmpty()) {
			this.colors.add(0xFF8A5CD8);
		}
		invalidate();
	}

	@Override
	public void onPositionDataProvide(List<Rect> titleBounds) {
		// Keeps a reference to the caller's list, not a copy, so later relayouts update it in
		// place.
		this.titleBounds = titleBounds;
		invalidate();
	}

	/**
	 * Nothing to do here, since the position also arrives through onPageScrolled.
	 */
	@Override
	public void onPageSelected(int position) {
	}

	/**
	 * In MODE_EXACTLY, a cell spanning 100 to 200 with a 20px line gives 140 to 160. Otherwise the
	 * line takes the cell's own edges.
	 */
	private float left(Rect r) {
		switch (mode) {
		case MODE_EXACTLY:
			return r.exactCenterX() - lineWidth / 2f;
		default:
			return r.left;
		}
	}

	private float right(Rect r) {
		switch (mode) {
		case MODE_EXACTLY:
			return r.exactCenterX() + lineWidth / 2f;
		default:
			return r.right;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset) {
		if (titleBounds == null || titleBounds.isEmpty()) {
			return;
		}
		// Out-of-range positions snap to the nearest title. On the last title next equals current,
		// so the offset cannot move the line.
		int current = Math.max(0, Math.min(titleBounds.size() - 1, position));
		int next = Math.min(titleBounds.size() - 1, current + 1);
		Rect a = titleBounds.get(current);
		Rect b = titleBounds.get(next);
		// Colours cycle: with two colours, title 3 takes colour 1.
		int colorA = colors.get(current % colors.size());
		int colorB = colors.get(next % colors.size());
		paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, colorA, colorB));
		// Each end moves linearly: lefts at 0 and 100 with offset 0.25 give 25.
		float l = left(a) + (left(b) - left(a)) * positionOffset;
		float r = right(a) + (right(b) - right(a)) * positionOffset;
		// The bar sits at the view's bottom, raised by yOffset; this needs the height set by
		// layout.
		float bottom = getHeight() - yOffset;
		lineRect.set(l, bottom - lineHeight, r, bottom);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Before the first onPageScrolled the rectangle is empty, so nothing is drawn.
		if (lineRect.isEmpty()) {
			return;
		}
		canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
	}
}
