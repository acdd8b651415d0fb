/*
 * A ZrcStateView subclass used as ZrcListView's header. ZrcListView calls show when a refresh
 * starts and hide when the adapter data changes.
 */
package com.valvavia.coffenet.base.view.zrcListview.widget;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Refresh header of a ZrcListView (setHeadable): shows "正在刷新..." with a spinner while a refresh
 * runs.
 */
public class ZrcHeaderView extends ZrcStateView {

    public ZrcHeaderView(Context context) {
        super(context);
    }

    /**
     * Second color of the spinner.
     */
    public void setSecondaryColor(int color) {
        // Tints the spinner's secondary-progress layer, which is separate from the indeterminate
        // tint that setPrimaryColor sets.
        indicator.setSecondaryProgressTintList(ColorStateList.valueOf(color));
    }
}
