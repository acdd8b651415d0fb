/*
 * Callback for an ObservableScrollView's scroll change, given the new and old left and top
 * positions.
 */
package com.valvavia.coffenet.base.listener;

import com.valvavia.coffenet.base.widget.ObservableScrollView;

public abstract interface ScrollListener {
    public abstract void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt);
}
