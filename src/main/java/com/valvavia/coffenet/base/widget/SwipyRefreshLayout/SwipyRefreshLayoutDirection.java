/*
 * Maps the edges a SwipyRefreshLayout may be pulled from to the integers its direction attribute
 * stores, and back again.
 */
package com.valvavia.coffenet.base.widget.SwipyRefreshLayout;

/**
 * 刷新方向: TOP 下拉刷新, BOTTOM 上拉加载, BOTH 两者都可. The values follow the "direction"
 * attribute's enum order (top=0, bottom=1, both=2).
 */
public enum SwipyRefreshLayoutDirection {
	TOP(0), BOTTOM(1), BOTH(2);

	private final int value;

	SwipyRefreshLayoutDirection(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/** Unknown values give BOTH. */
	public static SwipyRefreshLayoutDirection getFromInt(int value) {
		// Linear search: for example, 1 gives BOTTOM, while 7 matches nothing and falls through to
		// BOTH.
		for (SwipyRefreshLayoutDirection direction : values()) {
			if (direction.value == value) {
				return direction;
			}
		}
		return BOTH;
	}
}
