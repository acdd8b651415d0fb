/*
 * Wraps each ButtonListener in a ButtonClickAdapter and passes it to the MessageDialog button
 * setters, so callers receive the tapped Button instead of a plain View.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.content.Context;

/**
 * A MessageDialog whose buttons can also report to a CustomDialog.ButtonListener. Like
 * MessageDialog it shows itself on construction.
 */
public class ConfirmDialog extends MessageDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * A null listener is accepted; the adapter then ignores taps.
     */
    public void setPositiveButton(String text, CustomDialog.ButtonListener listener) {
        setOkButton(text, new ButtonClickAdapter(listener));
    }

    public void setNegativeButton(String text, CustomDialog.ButtonListener listener) {
        setCancelButton(text, new ButtonClickAdapter(listener));
    }

    /**
     * With hideCancel true only this button stays, the cancel button and its divider are hidden.
     */
    public void setSingleButton(String text, CustomDialog.ButtonListener listener, boolean hideCancel) {
        setOkButton(text, new ButtonClickAdapter(listener), hideCancel);
    }
}
