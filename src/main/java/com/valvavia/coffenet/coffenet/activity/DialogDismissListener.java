/*
 * Click handler whose only effect is to dismiss the message dialog it was created with. The
 * activity is not touched.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.view.View;

import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class DialogDismissListener implements View.OnClickListener {
    final CoffenetDetailActivityV3 activity;
    private final MessageDialog dialog;

    DialogDismissListener(CoffenetDetailActivityV3 activity, MessageDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
