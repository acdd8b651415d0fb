/*
 * Adapts a ButtonListener to a View.OnClickListener for the dialog button setters.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.view.View;
import android.widget.Button;

/**
 * Hands a button tap on to a CustomDialog.ButtonListener together with the tapped button.
 */
class ButtonClickAdapter implements View.OnClickListener {
    final CustomDialog.ButtonListener listener;

    ButtonClickAdapter(CustomDialog.ButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // A null listener makes the tap do nothing, and the view is cast to Button, so this must
        // be attached only to Button views.
        if (listener != null) {
            listener.onClick((Button) view);
        }
    }
}
