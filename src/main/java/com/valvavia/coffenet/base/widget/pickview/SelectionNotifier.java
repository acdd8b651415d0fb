/*
 * Runnable that reports the wheel's current item to its itemSelectedListener, which must be set
 * before this runs.
 */
package com.valvavia.coffenet.base.widget.pickview;

/**
 * Selection notifier
 */
final class SelectionNotifier implements Runnable {

    final WheelView wheelView;

    /**
     * Constructor
     */
    SelectionNotifier(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        // The index is read when the Runnable runs, not when it was created.
        wheelView.itemSelectedListener.onItemSelected(wheelView.getCurrentItem());
    }
}
