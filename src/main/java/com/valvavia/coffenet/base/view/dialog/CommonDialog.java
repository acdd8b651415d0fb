/*
 * Builds a confirm-style dialog: an AlertDialog is created, given a back-key listener and shown,
 * and then its window content is replaced by a layout with a title, two info lines and OK and
 * cancel buttons. Every setter writes into the views found in initViews, so callers fill them
 * after construction. dismiss and show can then hide and reopen the same dialog.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class CommonDialog {

    private AlertDialog alertDialog;
    private TextView titleView;
    private TextView infoView;
    private TextView info2View;

    private Button cancelButton;
    private Button okButton;
    private View buttonLine;

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor attaches it. It holds this dialog as its owner.
     */
    DialogInterface.OnKeyListener keyListener = new BackKeyListener(this);

    public CommonDialog(Context context) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(context).create();
            // The listener is set before show, so the back key is already consumed when the dialog
            // appears.
            alertDialog.setOnKeyListener(keyListener);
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
        window.setContentView(R.layout.view_valvavia_jf_mall_dialog);
        titleView = (TextView) window.findViewById(R.id.tv_dialog_title);
        infoView = (TextView) window.findViewById(R.id.tv_dialog_info);
        info2View = (TextView) window.findViewById(R.id.tv_dialog_info2);
        okButton = (Button) window.findViewById(R.id.btn_ok);
        cancelButton = (Button) window.findViewById(R.id.btn_cancel);
        buttonLine = window.findViewById(R.id.view_btn_line);
    }

    /**
     * Dismissing only while the dialog is showing makes repeated calls a no-op.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public void setInfo2Visibility(int visibility) {
        info2View.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOkButton(String text, final View.OnClickListener clickListener) {
        okButton.setText(text);
        okButton.setOnClickListener(clickListener);
    }


    public void setInfo2(String text, boolean isHtml) {
        info2View.setText(Html.fromHtml(text));
    }

    /**
     * Passing true lets a touch outside the dialog close it. The back key stays blocked either way
     * by keyListener.
     */
    public void setCanceledOnTouchOutside(boolean isCancelable) {
        alertDialog.setCanceledOnTouchOutside(isCancelable);
    }

    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }

    public void setInfoTextColor(int color) {
        infoView.setTextColor(color);
    }

    /**
     * Null or empty text hides the info line. A later non-empty call does not make the line
     * visible again, because nothing here resets its visibility.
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
