/*
 * Cancel handler for the update dialog. Cancelling by back press or outside touch finishes the
 * activity when the update's mark is 1, then dismisses the dialog in every case.
 */
package com.valvavia.coffenet.base.activity;

import android.content.DialogInterface;

import com.valvavia.coffenet.base.mode.UpdateBean;
import com.valvavia.coffenet.base.view.dialog.UpdateDialog;

class UpdateCancelListener implements DialogInterface.OnCancelListener {

    final BaseActivity activity;
    private final UpdateBean update;
    private final UpdateDialog dialog;

    UpdateCancelListener(BaseActivity baseactivity, UpdateBean updatebean,
                         UpdateDialog updatedialog) {
        activity = baseactivity;
        update = updatebean;
        dialog = updatedialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // With any mark other than 1, only the dialog closes and the activity stays open.
        if (update.getMark() == 1) {
            activity.finish();
        }
        dialog.dismiss();
    }
}
