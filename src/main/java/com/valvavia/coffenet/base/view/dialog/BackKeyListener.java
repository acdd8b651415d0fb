/*
 * Consumes back-key events for the CommonDialog it is attached to.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final CommonDialog commonDialog;

    BackKeyListener(CommonDialog owner) {
        commonDialog = owner;
    }

    // 拦截返回键, 使弹框不会被返回键关闭
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the event. Events with a non-zero repeat count return false and
        // get the dialog's normal handling.
        return keyCode == 4 && event.getRepeatCount() == 0;
    }
}
