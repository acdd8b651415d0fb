/*
 * Callback that receives the finished animation, relayed by AnimationRunner.
 */
package com.valvavia.coffenet.photo.animation;

import android.view.animation.Animation;

public interface OnAnimationEndListener {
	void onEnd(Animation animation);
}
