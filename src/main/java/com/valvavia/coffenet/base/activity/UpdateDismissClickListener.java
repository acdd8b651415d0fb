/*
 * Close-button listener for the update dialog. When the update's mark is 1 it finishes the
 * activity first, then dismisses the dialog. Other marks only close the dialog.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.mode.UpdateBean;
import com.valvavia.coffenet.base.view.dialog.UpdateDialog;

class UpdateDismissClickListener implements View.OnClickListener {

    final BaseActivity activity;
    private final UpdateBean update;
    private final UpdateDialog dialog;

    UpdateDismissClickListener(BaseActivity baseactivity, UpdateBean updatebean,
                               UpdateDialog updatedialog) {
        activity = baseactivity;
        update = updatebean;
        dialog = updatedialog;
    }

    @Override
    public void onClick(View view) {
        if (update.getMark() == 1) {
            activity.finish();
        }
        dialog.dismiss();
    }
}
