/*
 * Adds no behaviour to ZrcStateView; ZrcListView shows it and hides it through the inherited show
 * and hide.
 */
package com.valvavia.coffenet.base.view.zrcListview.widget;

import android.content.Context;

/**
 * Load-more footer of a ZrcListView (setFootable): shows "正在加载..." with a spinner while more
 * rows are loading.
 */
public class ZrcFooterView extends ZrcStateView {

    public ZrcFooterView(Context context) {
        super(context);
    }
}
