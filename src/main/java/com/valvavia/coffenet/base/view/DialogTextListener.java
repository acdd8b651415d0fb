package com.valvavia.coffenet.base.view;

/**
 * Dialog callbacks. Only onConfirm carries the dialog's text value.
 */
public interface DialogTextListener {

    void onCancel();

    void onConfirm(String value);

    void onDismiss();

    /**
     * As used across the app, onDismiss shows the loading dialog.
     */
    default void showProgress() {
        onDismiss();
    }

    /**
     * As used across the app, onCancel hides the loading dialog.
     */
    default void hideLoading() {
        onCancel();
    }

    /**
     * As used across the app, onConfirm shows a message to the user.
     */
    default void showToast(String msg) {
        onConfirm(msg);
    }
}
