/*
 * Drives every given MagicIndicator to a new page by animating the position between the old and
 * new page numbers. Each animation frame feeds them onPageScrolled, and the end reselects the
 * target to clear blended colours. lastIndex links calls: onPageSelected animates from it, and
 * setSelectedIndex jumps and resets it.
 */
package com.valvavia.coffenet.base.widget.magicindicator.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.valvavia.coffenet.base.widget.magicindicator.MagicIndicator;

/**
 * Moves one or more MagicIndicators to a newly selected page with an animation (duration and
 * interpolator settable), instead of following the pager's scroll offsets.
 */
public class NavigatorHelper {

	private final MagicIndicator[] indicators;
	/**
	 * Starts at 0, so the first onPageSelected animates from page 0 unless setSelectedIndex came
	 * first.
	 */
	private int lastIndex;
	private int duration = 150;
	private Interpolator interpolator = new AccelerateDecelerateInterpolator();
	private ValueAnimator animator;

	public NavigatorHelper(MagicIndicator... indicators) {
		this.indicators = indicators;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator;
	}

	/** Selects index at once in every indicator (no animation). */
	public void setSelectedIndex(int index) {
		// Stopping a running animation first keeps its frames from moving the indicators
		// afterwards.
		if (animator != null) {
			animator.cancel();
		}
		lastIndex = index;
		for (MagicIndicator indicator : indicators) {
			indicator.onPageSelected(index);
			indicator.onPageScrolled(index, 0f, 0);
		}
	}

	public void onPageSelected(int index) {
		// Selecting the current page again starts no animation.
		if (index == lastIndex) {
			return;
		}
		if (animator != null) {
			animator.cancel();
		}
		int from = lastIndex;
		lastIndex = index;
		for (MagicIndicator indicator : indicators) {
			indicator.onPageSelected(index);
			indicator.onPageScrollStateChanged(1);
		}
		// The value moves between the page numbers as a float, in either direction.
		animator = ValueAnimator.ofFloat(from, index);
		animator.setDuration(duration);
		animator.setInterpolator(interpolator);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = (Float) animation.getAnimatedValue();
				// The float splits into page and offset: 1.3 gives page 1 at 0.3. Going from 3 to
				// 1, a value of 2.6 gives page 2 at 0.6.
				int position = (int) Math.floor(value);
				float offset = value - position;
				for (MagicIndicator indicator : indicators) {
					indicator.onPageScrolled(position, offset, 0);
				}
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				for (MagicIndicator indicator : indicators) {
					// Titles blended on the way are set back to plain selected/normal colours.
					indicator.onPageSelected(lastIndex);
					indicator.onPageScrollStateChanged(0);
				}
			}
		});
		animator.start();
	}
}
