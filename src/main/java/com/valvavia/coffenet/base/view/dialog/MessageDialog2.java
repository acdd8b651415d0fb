/*
 * Message dialog meant to appear above other windows. The constructor makes it non-cancellable,
 * replaces its background, picks a window type by API level, shows it, and then swaps in the
 * title, info and button layout. Callers then fill the text and set the OK listener. Because the
 * dialog cannot be cancelled, that listener has to call dismiss to close it.
 */
package com.valvavia.coffenet.base.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valvavia.coffenet.R;

/**
 * 可后台运行的弹框类
 *
 */
public class MessageDialog2 {

    private AlertDialog alertDialog;
    private TextView titleView;
    private TextView infoView;

    private Button cancelButton;
    private Button okButton;
    private View buttonLine;

    public MessageDialog2(Context context) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(context).create();

            // Neither the back key nor an outside touch closes this dialog, so callers close it
            // with dismiss.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            // A ColorDrawable with no color set replaces the default dialog frame, so the custom
            // layout supplies the visible background.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            // The window type is set before show() because it cannot change once the window has
            // been added.
            // TYPE_TOAST windows are refused from Android 8 (API 26) on; there an overlay window
            // takes its place (needs the SYSTEM_ALERT_WINDOW permission).
            setWindowType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_TOAST);

            // If show throws, for example when the overlay window is not permitted, the exception
            // is printed and the views are still looked up.
            try {
                if (alertDialog != null) {
                    alertDialog.show();
                }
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
    
    public void setWindowType(int type){
        if(alertDialog != null) {
        	alertDialog.getWindow().setType(type);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * When setCancelGone is true, the cancel button and its separator are hidden. This class
     * offers no setter for the cancel button's text or listener.
     */
    public void setOkButton(String text, final View.OnClickListener clickListener, boolean setCancelGone) {
        okButton.setText(text);
        okButton.setOnClickListener(clickListener);
        if (setCancelGone) {
            cancelButton.setVisibility(View.GONE);
            buttonLine.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty text hides the info line, and it stays hidden after later calls.
     */
    public void setInfo(String info) {
        infoView.setText(info);
        if (info == null || info.length() == 0) {
            infoView.setVisibility(View.GONE);
        }
    }
}
