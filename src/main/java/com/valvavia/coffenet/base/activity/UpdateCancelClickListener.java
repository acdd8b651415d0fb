/*
 * Cancel handler for the update dialog. It always dismisses the dialog, and for an update whose
 * enforcement flag is "1" it also finishes the activity, so declining a forced update closes the
 * current screen.
 */
package com.valvavia.coffenet.base.activity;

import android.view.View;

import com.valvavia.coffenet.base.mode.UpdateBean;
import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class UpdateCancelClickListener implements View.OnClickListener {
    final BaseActivity activity;

    private final UpdateBean updateBean;
    private final MessageDialog dialog;

    UpdateCancelClickListener(BaseActivity activity, UpdateBean updateBean, MessageDialog dialog) {
        this.activity = activity;
        this.updateBean = updateBean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // With "1" as the receiver, a null enforcement flag counts as not enforced instead of
        // throwing.
        if ("1".equals(updateBean.getIsEnforcement())) {
            activity.finish();
        }
        dialog.dismiss();
    }

}
