/*
 * Draws a ring sized to the smaller padded side and keeps the drawn fraction as a float clamped to
 * 0..1. An ObjectAnimator finds setPercent by name and calls it each frame, and each real change
 * invalidates the view so onDraw repaints the track and the arc.
 */
package com.valvavia.coffenet.base.widget.magicprogress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import smooth.progress.target.ProgressSource;

/**
 * Progress ring: a grey track with a coloured arc from 12 o'clock, clockwise, for percent (0..1).
 * "percent" is an animatable property (ObjectAnimator.ofFloat(view, "percent", ...));
 * setSmoothPercent animates to a new value.
 */
public class MagicProgressCircle extends View implements ProgressSource {

	private float percent;
	private int fillColor = 0xFF8A5CD8;
	private int trackColor = 0xFFE6E6E6;
	private float strokeWidth;
	private ObjectAnimator animator;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public MagicProgressCircle(Context context) {
		this(context, null);
	}

	public MagicProgressCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The default stroke is 8 dp converted to pixels; setStrokeWidth takes pixels.
		strokeWidth = 8 * getResources().getDisplayMetrics().density;
		paint.setStyle(Paint.Style.STROKE);
		// Round caps make both ends of the arc rounded instead of square.
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	@Override
	public float getPercent() {
		return percent;
	}

	/** Kept within 0..1. */
	public void setPercent(float percent) {
		percent = Math.max(0f, Math.min(1f, percent));
		// Redraws only on a real change, so repeated frames that clamp to the same value do not
		// invalidate.
		if (percent != this.percent) {
			this.percent = percent;
			invalidate();
		}
	}

	/** Animates from the current percent to percent, taking longer for larger changes. */
	public void setSmoothPercent(float percent) {
		// Duration grows with the distance: from 0.2 to 0.8 it is 0.6 * 1000 + 100 = 700 ms.
		setSmoothPercent(percent, (long) (Math.abs(percent - this.percent) * 1000) + 100);
	}

	public void setSmoothPercent(float percent, long duration) {
		// Cancelling the previous animator keeps two animations from setting percent in turn.
		if (animator != null) {
			animator.cancel();
		}
		// Starting from the current value lets an interrupted animation carry on from where it
		// stopped.
		animator = ObjectAnimator.ofFloat(this, "percent", this.percent, Math.max(0f, Math.min(1f, percent)));
		animator.setDuration(duration);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
		invalidate();
	}

	public void setTrackColor(int trackColor) {
		this.trackColor = trackColor;
		invalidate();
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		// With no room beyond the stroke the radius would be zero or negative, so nothing is
		// drawn.
		if (size <= strokeWidth) {
			return;
		}
		float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		// The radius leaves half the stroke inside the view: size 100 and stroke 16 give r = 42,
		// so the stroke's outer edge reaches 50.
		float r = (size - strokeWidth) / 2f;
		oval.set(cx - r, cy - r, cx + r, cy + r);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(trackColor);
		// The full grey track is drawn first so the coloured arc paints over it.
		canvas.drawArc(oval, 0, 360, false, paint);
		if (percent > 0f) {
			paint.setColor(fillColor);
			// Canvas angles start at 3 o'clock, so -90 is 12 o'clock; percent 0.25 sweeps 90
			// degrees clockwise.
			canvas.drawArc(oval, -90, 360 * percent, false, paint);
		}
	}
}
