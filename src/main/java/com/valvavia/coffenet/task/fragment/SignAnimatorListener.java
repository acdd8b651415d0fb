/*
 * Tracks whether the sign-in progress animation is running, so SignedOnEveryDayFragment can ignore
 * taps to increase progress while it plays.
 */
package com.valvavia.coffenet.task.fragment;

import android.animation.Animator;

class SignAnimatorListener implements Animator.AnimatorListener 
{
	final SignedOnEveryDayFragment fragment;
	
	SignAnimatorListener(SignedOnEveryDayFragment frag){
		fragment = frag;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {
		// Set on start and cleared on end; onClickIncreaseSmoothly returns early while this flag
		// is true.
		fragment.animating = true;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		fragment.animating = false;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}
}
