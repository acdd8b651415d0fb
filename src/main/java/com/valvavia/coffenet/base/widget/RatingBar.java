/*
 * Sizes itself from star count, star size and spacing. It draws each star as full, partial or
 * empty according to the float score, and turns a touch x position into a whole-star rating. The
 * score changes either through setStar (rounded to half stars, no listener call) or through touch
 * (whole stars, listener called). Each star comes from a drawable or from a five-point path built
 * on the spot; a partial star is clipped from the left.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valvavia.coffenet.ResourceIds;

/**
 * Row of starCount stars (default 5) of starImageSize (default 20dp) showing a score in half-star
 * steps. starEmpty/starFill/starHalf are drawables; without them the stars are drawn as shapes.
 * When clickable (default true) a tap or drag sets a whole number of stars from 1 to starCount
 * and the listener hears the new value.
 */
public class RatingBar extends View {

	private static final int FILL_COLOR = 0xFFFFB400;
	private static final int EMPTY_COLOR = 0xFFDDDDDD;

	private int starCount = 5;
	private int starSize;
	private int starSpacing;
	/**
	 * Current score; 0 means no star is filled.
	 */
	private float star;
	private boolean touchable = true;
	private Drawable starEmpty;
	private Drawable starFill;
	private Drawable starHalf;
	private OnRatingChangeListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path starPath = new Path();

	public RatingBar(Context context) {
		this(context, null);
	}

	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// Defaults are a 20dp star and a 4dp gap; only the star size can be set from XML.
		starSize = (int) (20 * density);
		starSpacing = (int) (4 * density);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.RatingBar);
			starSize = a.getDimensionPixelSize(ResourceIds.RatingBar_starImageSize, starSize);
			// At least one star, so the width and touch arithmetic stay positive.
			starCount = Math.max(1, a.getInt(ResourceIds.RatingBar_starCount, starCount));
			starEmpty = a.getDrawable(ResourceIds.RatingBar_starEmpty);
			starFill = a.getDrawable(ResourceIds.RatingBar_starFill);
			starHalf = a.getDrawable(ResourceIds.RatingBar_starHalf);
			touchable = a.getBoolean(ResourceIds.RatingBar_clickable, true);
			a.recycle();
		}
	}

	public void setOnRatingChangeListener(OnRatingChangeListener listener) {
		this.listener = listener;
	}

	public float getStar() {
		return star;
	}

	/** Rounded to half stars and kept within 0..starCount; does not call the listener. */
	public void setStar(float star) {
		// Rounds to the nearest half. Example: 3.3 doubles to 6.6, rounds to 7, gives 3.5; 3.2
		// doubles to 6.4, rounds to 6, gives 3.0.
		float value = Math.round(star * 2) / 2f;
		this.star = Math.max(0, Math.min(starCount, value));
		invalidate();
	}

	public void setStarCount(int starCount) {
		this.starCount = Math.max(1, starCount);
		requestLayout();
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: 5 stars of 60px with 12px spacing and no padding gives 300 + 48 = 348px.
		int width = getPaddingLeft() + getPaddingRight() + starCount * starSize + (starCount - 1) * starSpacing;
		int height = getPaddingTop() + getPaddingBottom() + starSize;
		// resolveSize applies the parent's EXACTLY and AT_MOST limits.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When not touchable or disabled, plain View touch handling is used instead.
		if (!touchable || !isEnabled()) {
			return super.onTouchEvent(event);
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			// Each star plus the gap after it forms one touch cell, and ceil maps a touch anywhere
			// in cell n (counting from 1) to n. Example: size 60, spacing 12, x 100 gives 100/72 =
			// 1.39, which ceil turns into 2.
			float x = event.getX() - getPaddingLeft();
			int value = (int) Math.ceil(x / (starSize + starSpacing));
			// Clamped, so a touch left of the first star gives 1 and one past the last gives
			// starCount; touch can never set 0.
			value = Math.max(1, Math.min(starCount, value));
			// Compared with the float score, so a half value from setStar counts as different. The
			// listener fires only on a change, not on every move event.
			if (value != star) {
				star = value;
				invalidate();
				if (listener != null) {
					listener.onRatingChanged(this, value);
				}
			}
			// On press, stops a scrolling parent from taking over a horizontal drag along the
			// stars.
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		}
		// Other actions, such as cancel, are also consumed.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int top = getPaddingTop();
		for (int i = 0; i < starCount; i++) {
			int left = getPaddingLeft() + i * (starSize + starSpacing);
			// Share of star i covered by the score, from 0 to 1. Example: a score of 3.5 gives 1
			// for stars 0 to 2, 0.5 for star 3 and 0 for star 4.
			float part = Math.max(0, Math.min(1, star - i));
			if (part >= 1f) {
				drawStar(canvas, starFill, left, top, 1f);
			} else if (part > 0f) {
				// When a half-star drawable exists it stands in for any partial value; without
				// one, an empty star is drawn and the fill is clipped over it.
				if (starHalf != null) {
					drawStar(canvas, starHalf, left, top, 1f);
				} else {
					drawStar(canvas, starEmpty, left, top, 0f);
					drawStar(canvas, starFill, left, top, part);
				}
			} else {
				drawStar(canvas, starEmpty, left, top, 0f);
			}
		}
	}

	/** fraction 0 draws an empty star, otherwise that share of a full star from the left. */
	private void drawStar(Canvas canvas, Drawable drawable, int left, int top, float fraction) {
		int save = canvas.save();
		// Clips only for a partial fill; 0 and 1 draw the whole shape.
		if (fraction > 0f && fraction < 1f) {
			canvas.clipRect(left, top, left + starSize * fraction, top + starSize);
		}
		if (drawable != null) {
			drawable.setBounds(left, top, left + starSize, top + starSize);
			drawable.draw(canvas);
		} else {
			buildStarPath(left, top);
			paint.setStyle(Paint.Style.FILL);
			// In the shape fallback, fraction 0 draws EMPTY_COLOR and any positive share draws
			// FILL_COLOR.
			paint.setColor(fraction > 0f ? FILL_COLOR : EMPTY_COLOR);
			canvas.drawPath(starPath, paint);
		}
		// Restores the clip, so the next star is not cut off.
		canvas.restoreToCount(save);
	}

	private void buildStarPath(int left, int top) {
		starPath.reset();
		float cx = left + starSize / 2f;
		float cy = top + starSize / 2f;
		float outer = starSize / 2f;
		// An inner radius of 0.4 times the outer radius sets how deep the star's points are.
		float inner = outer * 0.4f;
		for (int k = 0; k < 10; k++) {
			// Ten vertices 36 degrees apart, alternating outer and inner radius, starting at -90
			// degrees so the first point faces straight up.
			double angle = Math.PI / 5 * k - Math.PI / 2;
			float r = k % 2 == 0 ? outer : inner;
			float px = (float) (cx + r * Math.cos(angle));
			float py = (float) (cy + r * Math.sin(angle));
			if (k == 0) {
				starPath.moveTo(px, py);
			} else {
				starPath.lineTo(px, py);
			}
		}
		starPath.close();
	}
}
