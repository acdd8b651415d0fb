/*
 * Closes the result dialog shown by CoffenetItemView.showApplyMessage. For the success text only,
 * it refreshes user groups on a background thread and finishes the screen.
 */
package com.valvavia.coffenet.coffenet.apply;

import android.app.Activity;
import android.view.View;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.view.dialog.MessageDialog;

class ApplyResultListener implements View.OnClickListener {
    final CoffenetItemView itemView;
    private final MessageDialog dialog;
    private final String text;

    ApplyResultListener(CoffenetItemView v, MessageDialog dialog, String text) {
        itemView = v;
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The text is matched against the success string, so failure messages only close the
        // dialog.
        if (text.equals(itemView.context.getString(R.string.match_applied_success))) {
            new Thread(new RefreshRunnable(this)).start();
            ((Activity) itemView.context).finish();
        }
    }
}
