/*
 * Wraps both touch entry points of ViewPager in the same guard. An IllegalArgumentException thrown
 * while handling a touch is swallowed, and the event counts as unhandled.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable pictures: a pinch inside a page can leave the pager with a pointer index
 * it no longer has, which the stock pager answers with IllegalArgumentException; such events are
 * dropped here.
 */
public class MViewPager extends ViewPager {

	public MViewPager(Context context) {
		super(context);
	}

	public MViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// False means the pager does not intercept, so the event goes on to the page's child.
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
