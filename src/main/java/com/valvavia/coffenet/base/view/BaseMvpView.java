/*
 * Lets a presenter drive its screen through DialogTextListener callbacks alone: implementors
 * supply showProgress, hideLoading and showToast, and the default methods forward the dialog
 * events to them.
 */
package com.valvavia.coffenet.base.view;

/**
 * View side of a presenter, implemented by BaseActivity. It supplies the three named methods, and
 * the dialog callbacks of DialogTextListener map onto them: onDismiss shows the loading dialog
 * before a request, onCancel hides it again and onConfirm shows a message to the user.
 */
public interface BaseMvpView extends DialogTextListener {

    @Override
    void showProgress();

    @Override
    void hideLoading();

    @Override
    void showToast(String msg);

    @Override
    default void onConfirm(String value) {
        showToast(value);
    }

    @Override
    default void onCancel() {
        hideLoading();
    }

    @Override
    default void onDismiss() {
        showProgress();
    }
}
