/*
 * Timer task that eases the wheel toward a target offset. Each run moves scrollOffset by a tenth
 * of the remaining distance and posts a redraw to the wheel's handler. When the distance falls to
 * one pixel or less, or when a non-cyclic wheel would reach its first or last item, it stops the
 * fling and posts 3000 so that the handler finishes the scroll.
 */
package com.valvavia.coffenet.base.widget.pickview;

import java.util.TimerTask;

/**
 * Fling task
 */
final class FlingTask extends TimerTask {
    final WheelView wheelView;
    int startOffset;
    int remainingDistance;
    int step;

    /**
     * Constructor
     */
    FlingTask(WheelView wheelView, int startOffset) {
        this.wheelView = wheelView;
        this.startOffset = startOffset;
        // MAX_VALUE marks that remainingDistance has not yet been loaded; the first run copies
        // startOffset into it.
        this.remainingDistance = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = startOffset;
        }
        // each tick moves a tenth of the remaining distance, at least one pixel
        step = (int) (remainingDistance * 0.1F);

        if (step == 0) {
            // Example: a remaining distance of 7 gives a step of 0, which becomes 1, so the wheel
            // still moves.
            step = (remainingDistance < 0) ? -1 : 1;
        }
        if (Math.abs(remainingDistance) <= 1) {
            wheelView.stopFling();
            wheelView.handler.sendEmptyMessage(3000);

        } else {
            wheelView.scrollOffset += step;

            if (!wheelView.isCyclic) {
                float itemHeight = wheelView.itemHeight;
                // Example: with currentItem 2 and itemHeight 40, the offset must stay strictly
                // between -80 and (count-3)*40.
                float top = (float) (-wheelView.currentItem) * itemHeight;
                float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.currentItem)
                        * itemHeight;
                if (wheelView.scrollOffset <= top || wheelView.scrollOffset >= bottom) {
                    // The step is undone so that the offset stays inside the allowed range.
                    wheelView.scrollOffset -= step;
                    wheelView.stopFling();
                    wheelView.handler.sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.handler.sendEmptyMessage(1000);

            remainingDistance -= step;
        }
    }
}
