/*
 * Callback the animation builder invokes when its loaded animation begins playing.
 */
package com.valvavia.coffenet.photo.animation;

import android.view.animation.Animation;

/**
 * 
 * 动画开始监听器
 *
 */
public interface AnimationStartListener {
	public void onStart(Animation animation);
}
