/*
 * Callback the animation builder invokes when its loaded animation finishes.
 */
package com.valvavia.coffenet.photo.animation;

import android.view.animation.Animation;

/**
 * 
 * 动画结束监听器
 *
 */
public interface AnimationEndListener {
	public void onEnd(Animation animation);
}
