/*
 * Callback that SwipyRefreshLayout fires once for each pull released past its threshold, with the
 * pulled edge.
 */
package com.valvavia.coffenet.base.widget.SwipyRefreshLayout;

/**
 * Called when the user pulls the content past the threshold at the top (TOP) or at the bottom
 * (BOTTOM) edge and lets go.
 */
public interface OnRefreshListener {
	void onRefresh(SwipyRefreshLayoutDirection direction);
}
