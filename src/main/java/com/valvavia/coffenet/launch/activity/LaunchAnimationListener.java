/*
 * Animation callback for the launch screen: only the end event acts, calling goNext on the launch
 * activity to pick the guide or the main screen; start and repeat are ignored.
 */
package com.valvavia.coffenet.launch.activity;

import android.view.animation.Animation;

class LaunchAnimationListener implements Animation.AnimationListener{
	final HomeLaunchActivity launchActivity;

	LaunchAnimationListener(HomeLaunchActivity launchActivity) {
		this.launchActivity = launchActivity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		launchActivity.goNext();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
