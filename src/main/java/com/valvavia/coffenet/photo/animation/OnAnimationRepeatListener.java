/*
 * Callback that receives the animation on each repeat, relayed by AnimationRunner.
 */
package com.valvavia.coffenet.photo.animation;

import android.view.animation.Animation;

public interface OnAnimationRepeatListener {
	void onRepeat(Animation animation);
}
