/*
 * Passes every scroll position change to one optional listener. The view itself is sent as the
 * source, so one listener can serve several views.
 */
package com.valvavia.coffenet.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.valvavia.coffenet.base.listener.ScrollListener;

/**
 * ScrollView that reports each scroll change (new and old offsets) to a ScrollListener.
 */
public class ObservableScrollView extends ScrollView {

	/**
	 * Only one listener is kept; setting another replaces it, and null stops reporting.
	 */
	private ScrollListener scrollListener;

	public ObservableScrollView(Context context) {
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The superclass runs first, so the view's own scroll handling finishes before the
		// listener reacts.
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
}
