/*
 * Replaces Gallery's momentum fling with a single step. Every fling becomes a left or right D-pad
 * key press, so the stock key handling moves the selection by one item, however fast the fling
 * was.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * Gallery that moves one picture per fling instead of sliding freely through several.
 */
@SuppressWarnings("deprecation")
public class MGallery extends Gallery {

	public MGallery(Context context) {
		super(context);
	}

	public MGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling to the left shows the next picture, to the right the previous one.
		int keyCode = velocityX < 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
		// Only the sign of the velocity is used. Returning true consumes the fling, so the
		// superclass never starts a free scroll across several items.
		onKeyDown(keyCode, null);
		return true;
	}
}
