/*
 * Callbacks for a scroll position and for header size changes, which also report the previous
 * dimensions.
 */
package com.valvavia.coffenet.base.widget.stickheader;

public interface StickHeaderListener {

	void onScrollPosition(int position);

	void onHeaderSizeChanged(int width, int height,
			int oldWidth, int oldHeight);

}
