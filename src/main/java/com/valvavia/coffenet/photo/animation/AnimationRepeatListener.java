/*
 * Callback the animation builder invokes each time its loaded animation repeats.
 */
package com.valvavia.coffenet.photo.animation;

import android.view.animation.Animation;

/**
 * 
 * 动画重复监听器
 *
 */
public interface AnimationRepeatListener {
	public void onRepeat(Animation animation);
}
