package com.valvavia.coffenet.base.view;

/**
 * Dialog callbacks. Only onConfirm carries the dialog's text value.
 */
public interface DialogTextListener {

    void onCancel();

    void onConfirm(String value);

    void onDismiss();
}
