/*
 * Click listener that closes the InfoDialog it was built with; it is used for that dialog's
 * confirm button.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final InfoDialog infoDialog;

    ConfirmClickListener(InfoDialog dialog) {
        infoDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        infoDialog.dismiss();
    }
}
