/*
 * Abstract RelativeLayout base whose only constructor passes a null Context to super.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.widget.RelativeLayout;

public abstract class StickHeaderLayout extends RelativeLayout {

    protected StickHeaderLayout() {
        super(null);
    }
}
