/*
 * Turns integer codes, such as those FlingTask posts from its timer thread, into wheel actions on
 * this handler's thread: 1000 redraws, 2000 enters the fling state, and 3000 finishes the scroll.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.os.Handler;
import android.os.Message;

/**
 * Wheel scrolling handler
 */
final class WheelHandler extends Handler {
    final WheelView wheelView;

    /**
     * Constructor
     */
    WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any code other than these three is ignored.
        switch (msg.what) {
            // redraw
            case 1000:
                wheelView.invalidate();
                break;

            // continue flinging
            case 2000:
                wheelView.setState(WheelView.ACTION.FLING);
                break;

            // scrolling finished
            case 3000:
                wheelView.onScrollFinished();
                break;
        }
    }
};
