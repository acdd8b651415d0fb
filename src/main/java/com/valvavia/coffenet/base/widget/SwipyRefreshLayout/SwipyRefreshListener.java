/*
 * Declares no new methods and only re-declares onRefresh, so one implementation serves both
 * interface types.
 */
package com.valvavia.coffenet.base.widget.SwipyRefreshLayout;

/**
 * Same callback as OnRefreshListener, under the second name some screens implement; any
 * SwipyRefreshListener can be handed to SwipyRefreshLayout.setOnRefreshListener.
 */
public interface SwipyRefreshListener extends OnRefreshListener {
	@Override
	void onRefresh(SwipyRefreshLayoutDirection direction);
}
