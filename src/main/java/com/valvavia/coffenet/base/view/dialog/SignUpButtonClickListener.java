/*
 * Click handler that SignUpDialog builds for its two buttons; the primary flag picks which of the
 * dialog's extra listeners to read.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.view.View;
import android.widget.Button;

/**
 * Hands a tap on a SignUpDialog button to its ButtonListener, then to the dialog's primary
 * (confirm button) or secondary (cancel button) listener if one is set.
 */
class SignUpButtonClickListener implements View.OnClickListener {
    final SignUpDialog dialog;
    final SignUpDialog.ButtonListener listener;
    final boolean primary;

    SignUpButtonClickListener(SignUpDialog dialog, SignUpDialog.ButtonListener listener, boolean primary) {
        this.dialog = dialog;
        this.listener = listener;
        this.primary = primary;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(dialog);
        }
        // The extra listener is read at tap time, not at construction, so setPrimaryListener still
        // takes effect after the button was set.
        CustomDialog.ButtonListener extra = primary ? dialog.primaryListener : dialog.secondaryListener;
        if (extra != null) {
            extra.onClick((Button) view);
        }
    }
}
