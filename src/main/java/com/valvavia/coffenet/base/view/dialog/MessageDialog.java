/*
 * Two-button message dialog: an AlertDialog is shown on construction, and its window content is
 * swapped for a layout with a title, an info line, OK and cancel buttons, and a line between the
 * buttons. Callers set the text and click listeners after construction. The buttons do not close
 * the dialog by themselves, so a listener that should close it must call dismiss.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class MessageDialog {

    private AlertDialog alertDialog;
    private TextView titleView;
    private TextView infoView;

    private Button cancelButton;
    private Button okButton;
    private View buttonLine;

    public MessageDialog(Context context) {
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
        window.setContentView(R.layout.view_valvavia_dialog);
        titleView = (TextView) window.findViewById(R.id.tv_dialog_title);
        infoView = (TextView) window.findViewById(R.id.tv_dialog_info);
        okButton = (Button) window.findViewById(R.id.btn_ok);
        cancelButton = (Button) window.findViewById(R.id.btn_cancel);
        buttonLine = window.findViewById(R.id.view_btn_line);
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Takes Gravity flags such as Gravity.CENTER to align the info text.
     */
    public void setInfoGravity(int gravity) {
        infoView.setGravity(gravity);
    }

    /**
     * Runs when the dialog is cancelled by the back key or an outside touch, but not when dismiss
     * is called directly.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        alertDialog.setOnCancelListener(onCancelListener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOkButton(String text, final View.OnClickListener clickListener) {
        okButton.setText(text);
        okButton.setOnClickListener(clickListener);
    }

    /**
     * When setCancelGone is true, the cancel button and the separator are both hidden, leaving OK
     * as the only button. When it is false, they are left as they are.
     */
    public void setOkButton(String text, final View.OnClickListener clickListener, boolean setCancelGone) {
        okButton.setText(text);
        okButton.setOnClickListener(clickListener);
        if (setCancelGone) {
            cancelButton.setVisibility(View.GONE);
            buttonLine.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    /**
     * Null or empty text hides the info line; for example, setInfo("") removes it from the layout.
     */
    public void setInfo(String info) {
        infoView.setText(info);
        if (info == null || info.length() == 0) {
            infoView.setVisibility(View.GONE);
        }
    }

    public void setCancelButton(String text, View.OnClickListener clickListener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(clickListener);
    }
}
