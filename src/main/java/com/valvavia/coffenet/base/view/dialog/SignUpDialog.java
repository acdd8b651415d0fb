/*
 * SignDialog subclass that stores the phone number it shows and routes button taps through
 * SignUpButtonClickListener. Each tap first reaches the per-button SignUpDialog.ButtonListener
 * with the dialog itself, then the optional CustomDialog.ButtonListener with the tapped Button.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.content.Context;

/**
 * The sign-up dialog: a SignDialog that keeps the phone number it shows and whose buttons can
 * report to a SignUpDialog.ButtonListener. Shown as soon as it is built.
 */
public class SignUpDialog extends SignDialog {

    private String tel;
    /**
     * Package-private so SignUpButtonClickListener can read them on each tap; null means no extra
     * callback.
     */
    CustomDialog.ButtonListener primaryListener;
    CustomDialog.ButtonListener secondaryListener;

    public SignUpDialog(Context context) {
        super(context);
    }

    /**
     * Shows the number (an empty one hides the number view) and keeps it for getTel.
     */
    public void setTel(String tel) {
        this.tel = tel;
        // tel is stored even when setCallNumber hides an empty number, so getTel returns whatever
        // was last set, possibly null.
        setCallNumber(tel);
    }

    public String getTel() {
        return tel;
    }

    public void setPositiveButton(String text, ButtonListener listener) {
        setOkButton(text, new SignUpButtonClickListener(this, listener, true));
    }

    public void setNegativeButton(String text, ButtonListener listener) {
        setCancelButton(text, new SignUpButtonClickListener(this, listener, false));
    }

    /**
     * Also told about every tap on the button set with setPositiveButton, after its own listener.
     */
    public void setPrimaryListener(CustomDialog.ButtonListener listener) {
        primaryListener = listener;
    }

    /**
     * Also told about every tap on the button set with setNegativeButton, after its own listener.
     */
    public void setSecondaryListener(CustomDialog.ButtonListener listener) {
        secondaryListener = listener;
    }

    /**
     * Receives the dialog whose button was tapped.
     */
    public interface ButtonListener {
        void onClick(SignUpDialog dialog);
    }
}
