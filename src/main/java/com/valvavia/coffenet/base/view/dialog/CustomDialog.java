/*
 * Non-instantiable holder for the nested ButtonListener, which ButtonClickAdapter and
 * SignUpButtonClickListener call.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.widget.Button;

/**
 * Holder of the button callback shared by the app's dialogs.
 */
public final class CustomDialog {

    private CustomDialog() {
    }

    /**
     * Receives the button that was tapped.
     */
    public interface ButtonListener {
        void onClick(Button button);
    }
}
