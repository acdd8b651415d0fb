/*
 * Callback that receives a ScrollView with its current and previous offsets.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.widget.ScrollView;

public interface ScrollViewListener {

	void onScroll(ScrollView scrollView, int l, int t, int oldl, int oldt);

}
