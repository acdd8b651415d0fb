/*
 * Shows an integer counter that smooth-scrolls between values: setSmoothPercent builds an
 * ObjectAnimator that finds setProgress by name and calls it on each frame, and every call
 * rewrites the text.
 */
package com.valvavia.coffenet.base.widget.magicprogress;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

/**
 * TextView showing a whole number "progress" (animatable: ObjectAnimator.ofInt(view, "progress",
 * ...)). setSmoothPercent counts up or down to percent x max (max 100 unless set).
 */
public class AnimTextView extends TextView {

	private int progress;
	private int max = 100;
	private ObjectAnimator animator;

	public AnimTextView(Context context) {
		super(context);
	}

	public AnimTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		// Runs on every animator frame, so the displayed number follows the animation step by
		// step.
		setText(String.valueOf(progress));
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setSmoothPercent(float percent) {
		// The fraction is clamped to 0..1 before scaling; with max 100, 0.456 gives round(45.6) =
		// 46.
		int target = Math.round(Math.max(0f, Math.min(1f, percent)) * max);
		if (animator != null) {
			// A running animation is cancelled so two animators never write progress at once.
			animator.cancel();
		}
		animator = ObjectAnimator.ofInt(this, "progress", progress, target);
		// Longer for bigger jumps: from 10 to 46 with max 100 it is 36 * 1000 / 100 + 100 = 460
		// ms; Math.max(1, max) avoids dividing by zero when max is 0.
		animator.setDuration(Math.abs(target - progress) * 1000L / Math.max(1, max) + 100);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.start();
	}
}
