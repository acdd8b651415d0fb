/*
 * Single-method callback contract for the vertical scroll offset of a layout.
 */
package com.valvavia.coffenet.base.widget;

/**
 * StickyNavLayout callback with its new vertical scroll offset (0 = header fully shown).
 */
public interface LayoutScrollListener {
	void onScroll(int scrollY);
}
