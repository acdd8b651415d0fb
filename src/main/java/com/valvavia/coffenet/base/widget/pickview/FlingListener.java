/*
 * Passes the vertical fling velocity from a GestureDetector to its wheel, which starts the scroll;
 * horizontal velocity is ignored.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Fling listener
 */
final class FlingListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView wheelView;

    /**
     * Constructor
     */
    FlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.fling(velocityY);
        // Returning true marks the fling as consumed.
        return true;
    }
}
