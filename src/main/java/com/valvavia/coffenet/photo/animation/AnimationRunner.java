/*
 * Loads an animation resource once and lets callers adjust its interpolator and fill-after through
 * chained setters before playing it on a view. The runner registers itself as the animation's only
 * listener and relays start, repeat and end events to whichever optional listener is set.
 */
package com.valvavia.coffenet.photo.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class AnimationRunner implements Animation.AnimationListener{

	private Animation animation;
	private OnAnimationStartListener startListener;
	private OnAnimationEndListener endListener;
	private OnAnimationRepeatListener repeatListener;
	
	public AnimationRunner(Context context,int animationRes){
		animation = AnimationUtils.loadAnimation(context, animationRes);
		// Animation holds a single listener, so any listener set later on this same Animation
		// object replaces this relay.
		animation.setAnimationListener(this);
	}
	
	public AnimationRunner setInterpolator(Interpolator i){
		animation.setInterpolator(i);
		return this;
	}
	
	public AnimationRunner setFillAfter(boolean flag){
		animation.setFillAfter(flag);
		return this;
	}
	
	/**
	 * The same Animation instance is reused on every call.
	 */
	public void playOn(View v){
		v.startAnimation(animation);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if(endListener!=null)
			endListener.onEnd(animation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		if(repeatListener!=null)
			repeatListener.onRepeat(animation);
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if(startListener!=null)
			startListener.onStart(animation);
	}
}
