/*
 * Receives a navigator's title bounds plus the pager's scroll and selection events, so an
 * implementation can place and move its mark under the titles.
 */
package com.valvavia.coffenet.base.widget.magicindicator.indicator;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark a CommonNavigator draws under its titles. It is told where the titles are (bounds in
 * the navigator's coordinates) and where the pager is.
 */
public interface PagerIndicator {
	void onPageScrolled(int position, float positionOffset);

	void onPageSelected(int position);

	void onPositionDataProvide(List<Rect> titleBounds);
}
