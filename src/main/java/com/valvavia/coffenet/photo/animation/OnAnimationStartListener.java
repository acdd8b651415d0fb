/*
 * Callback that receives the animation when it starts, relayed by AnimationRunner.
 */
package com.valvavia.coffenet.photo.animation;

import android.view.animation.Animation;

public interface OnAnimationStartListener {
	void onStart(Animation animation);
}
