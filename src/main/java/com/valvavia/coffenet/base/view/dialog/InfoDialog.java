/*
 * Result dialog: an AlertDialog is shown on construction, then its window content is replaced by a
 * layout with a status icon, status and detail text, and a confirm button. The confirm button
 * closes the dialog through ConfirmClickListener. A caller can react to that close through
 * setOnDismissListener.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class InfoDialog {

    private AlertDialog alertDialog;
    private Button confirmButton;
    private ImageView statusIcon;
    private TextView detailText;
    private TextView statusText;

    public InfoDialog(Context context) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(context).create();
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initViews();
        }
    }

    private void initViews() {
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.view_match_prize);
        confirmButton = (Button) window.findViewById(R.id.btn_confirm);
        statusIcon = (ImageView) window.findViewById(R.id.iv_status);
        detailText = (TextView) window.findViewById(R.id.tv_detail);
        statusText = (TextView) window.findViewById(R.id.tv_status);
        // Pressing confirm calls dismiss, which fires any listener set with setOnDismissListener.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * This listener also fires when the dialog closes by the back key or an outside touch, because
     * a cancel ends in a dismiss.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        alertDialog.setOnDismissListener(onDismissListener);
    }

    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

}
