/*
 * Callbacks that CommonNavigator makes on each title. Selection ones go to every title when a page
 * settles or after a rebuild; enter and leave go only to the two titles around a scroll.
 */
package com.valvavia.coffenet.base.widget.magicindicator;

/**
 * A title in a CommonNavigator. onEnter/onLeave report how far (0..1) the pager has moved
 * towards or away from this title while scrolling; onSelected/onDeselected come when a page is
 * settled on.
 */
public interface PagerTitle {
	void onSelected(int index, int totalCount);

	void onDeselected(int index, int totalCount);

	void onEnter(int index, int totalCount, float enterPercent);

	void onLeave(int index, int totalCount, float leavePercent);
}
