/*
 * Loads an Android view animation from a resource, lets callers adjust its interpolator and
 * fill-after behaviour through chained setters, and plays it on a given view. The builder
 * registers itself as the animation's listener and forwards start, repeat and end events to
 * whichever of its three listener fields is non-null.
 */
package com.valvavia.coffenet.photo.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class AnimationBuilder implements Animation.AnimationListener {
	
	private Animation animation;
	
	private AnimationStartListener startListener;
	private AnimationRepeatListener repeatListener;
	private AnimationEndListener endListener;
	
	public AnimationBuilder(Context context, int animId) {
		animation = AnimationUtils.loadAnimation(context, animId);
		// An Animation holds a single listener, so this builder must stay registered for the
		// forwarding callbacks below to run.
		animation.setAnimationListener(this);
	}
	
	public AnimationBuilder setInterpolator(Interpolator interpolator) {
		animation.setInterpolator(interpolator);
		return this;
	}
	
	public AnimationBuilder setFillAfter(boolean result) {
		animation.setFillAfter(result);
		return this;
	}

	public void startAnimation(View view) {
		view.startAnimation(animation);
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if (endListener != null) {
			endListener.onEnd(animation);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		if (repeatListener != null) {
			repeatListener.onRepeat(animation);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (startListener != null) {
			startListener.onStart(animation);
		}
	}

}
